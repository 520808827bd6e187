package app.launcher;

import java.util.List;

import kotlin.coroutines.Continuation;
import launcher.DeferredSource;

/**
 * Reads the batch the summary card shows (OptionsJob): the notifications DeferredSource snoozed, with the alert flag the
 * batch options start with.
 */
public final class OptionsLoader {
    public final DeferredSource source;
    public final boolean onlyAlertOnce;

    public OptionsLoader(DeferredSource source, Continuation completion, boolean onlyAlertOnce) {
        this.source = source;
        this.onlyAlertOnce = onlyAlertOnce;
    }

    public final List load() {
        return this.source.loadSnoozedNotifications().value;
    }
}
