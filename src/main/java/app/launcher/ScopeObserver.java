package app.launcher;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Watches the screen host's scope: it is active until the scope is cancelled.
 */
public final class ScopeObserver {
    public final ScreenScope scope;

    public ScopeObserver(ScreenScope scope) {
        this.scope = scope;
    }

    public final boolean isActive() {
        return this.scope != null && CoroutineScopeKt.isActive(this.scope);
    }
}
