package app.launcher;

/** A settings row's analytics event (OnboardingViewModel.logger: the home widget sheet's move row). */
public final class SettingsEventLogger {
    public final ProStore analytics;
    public final String event;

    public SettingsEventLogger(ProStore analytics, String event) {
        this.analytics = analytics;
        this.event = event;
    }

    public void logEvent() {
        CursorUtil.logEvent(analytics, event);
    }
}
