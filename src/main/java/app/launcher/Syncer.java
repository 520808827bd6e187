package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The startup sync: on its scope, brings the icon assistant's icons up to date (AssistantIconSync
 * applies them when the assistant is on).
 */
public final class Syncer {
    public final CoroutineScope scope;
    public final AssistantIconSync iconSync;

    public Syncer(CoroutineScope scope, AssistantIconSync iconSync) {
        this.scope = scope;
        this.iconSync = iconSync;
    }
}
