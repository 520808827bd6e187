package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The registry's session holder AppActionHandler opens items through: the store its open events
 * are logged to and the scope the launch job runs in.
 */
public final class Repository2 {
    public final ProStore proStore;
    public final CoroutineScope scope;

    public Repository2(ProStore proStore, CoroutineScope scope) {
        this.proStore = proStore;
        this.scope = scope;
    }
}
