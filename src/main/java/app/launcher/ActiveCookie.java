package app.launcher;

/**
 * The prompt a screen shows (OnboardingCallbacks.screen): its type and the resolver that offers it, the
 * source a provider posts on the EventBus with that type (PhoneOveruseSurveyCardProvider, ShortcutOptions).
 */
public final class ActiveCookie {
    public final LauncherPrompt type;
    public final ActionResolver state;

    public ActiveCookie(LauncherPrompt type, ActionResolver state) {
        this.type = type;
        this.state = state;
    }
}
