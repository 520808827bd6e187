package app.launcher;

/**
 * A look screen switch that is a pro feature (its title carries the pro badge, BaseScreen.buildLabel): turning it on
 * without the subscription is refused with a toast naming the feature (titleRes); otherwise the toggle goes to the
 * handler. mode is passed through unchanged (0 for the hide-status-bar switch).
 */
public final class SwitchListener implements PreferenceChangeListener {
    public final LookScreen screen;
    public final int titleRes;
    public final int mode;
    public final ToggleHandler handler;

    public SwitchListener(LookScreen screen, int titleRes, int mode, ToggleHandler handler) {
        this.screen = screen;
        this.titleRes = titleRes;
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final boolean onPreferenceChange(boolean newValue) {
        if (newValue && !this.screen.settings.hasSubscription()) {
            android.widget.Toast.makeText(this.screen.context, this.titleRes, android.widget.Toast.LENGTH_SHORT).show();
            return false;
        }
        return this.handler.onToggle(newValue);
    }
}
