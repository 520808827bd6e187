/*
 * Bundles a screen context, a fallback action and a consent state in final fields. The
 * LockScreenDefaults argument is accepted but not stored.
 */
package app.launcher;

public final class ScreenSetup {
    public final ScreenContext first;
    public final FallbackAction second;
    public final ConsentState third;

    public ScreenSetup(ScreenContext screenContext, LockScreenDefaults lockScreenDefaults, FallbackAction fallbackAction, ConsentState consentState) {
        this.first = screenContext;
        this.second = fallbackAction;
        this.third = consentState;
    }
}
