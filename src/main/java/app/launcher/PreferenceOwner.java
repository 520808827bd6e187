package app.launcher;

/**
 * A settings page's parts, the ones its rows' handler (PreferenceActionHandler2, by action number) works with: the
 * analytics, the activity navigator, the page's host scope, the notification dots and their onboarding, the
 * notification access state and its dialog, the settings sheets' state, the page state, the feed store, what the page
 * reloads and the dialog manager. NotificationsScreen builds it for the activity that shows the page.
 */
public final class PreferenceOwner {
    public final ProStore settings;
    public final AppRepository repository;
    public final HostRef host;
    public final NotificationDotsController dotsController;
    public final NotificationOnboarding dotsSwitch;
    public final Toggleable notifier;
    public final DialogLauncher dialogLauncher;
    public final OnboardingViewModel onboarding;
    public final PageState state;
    public final IconModel feedStore;
    public final Refreshable refreshTarget;
    public final DialogManager eventBus;

    public PreferenceOwner(ProStore settings, AppRepository repository, HostRef host, NotificationDotsController dotsController,
            NotificationOnboarding dotsSwitch, Toggleable notifier, DialogLauncher dialogLauncher, OnboardingViewModel onboarding,
            PageState state, IconModel feedStore, Refreshable refreshTarget, DialogManager eventBus) {
        this.settings = settings;
        this.repository = repository;
        this.host = host;
        this.dotsController = dotsController;
        this.dotsSwitch = dotsSwitch;
        this.notifier = notifier;
        this.dialogLauncher = dialogLauncher;
        this.onboarding = onboarding;
        this.state = state;
        this.feedStore = feedStore;
        this.refreshTarget = refreshTarget;
        this.eventBus = eventBus;
    }
}
