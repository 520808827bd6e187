package app.launcher;

/**
 * What a look screen switch does once its toggle is let through (ConditionalSend's callback, given the new value);
 * kind 6 is the hide-status-bar switch, which stores HIDE_STATUS_BAR at once so the home screen's window follows it.
 */
public final class ToggleHandler implements Function1 {
    public final int kind;
    public final LookScreen screen;

    public ToggleHandler(int kind, LookScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    /** Applies the toggled value; true lets the switch take it. */
    @Override
    public final Object transform(Object newValue) {
        switch (this.kind) {
            case 6:
                this.screen.preferences.edit().putBoolean("dralalio.launcher.key.HIDE_STATUS_BAR", (Boolean) newValue).apply();
                return true;
            default:
                throw new IllegalStateException("ToggleHandler kind " + this.kind);
        }
    }
}
