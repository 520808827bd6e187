package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;

/**
 * The notifications page (the settings root's "Notifications"): the page PreferenceActionHandler2 serves, its rows
 * those of the handler's actions that have what they act on - the notifications sheet (4), the notification dots'
 * switch (3: its onboarding dialog decides), the Google button's switch (0) and the app integrations sheet (6) - and
 * the notification summary sheet. The handler's page (PreferenceOwner) is made for the activity that shows it.
 */
public final class NotificationsScreen extends BaseScreen {
    public final ProStore analytics;
    public final NotificationDotsController dots;
    public final NotificationOnboarding dotsOnboarding;
    public final ActivityNavigator navigator;
    public final FeedStore feedStore;

    public NotificationsScreen(ScreenHost host, ProStore analytics, NotificationDotsController dots,
            NotificationOnboarding dotsOnboarding, ActivityNavigator navigator, FeedStore feedStore) {
        super(host, "pref_screen_notifications");
        this.analytics = analytics;
        this.dots = dots;
        this.dotsOnboarding = dotsOnboarding;
        this.navigator = navigator;
        this.feedStore = feedStore;
    }

    @Override
    public String getPreferenceKey() {
        return key;
    }

    @Override
    public PrefScreen createController(BaseActivity2 activity, PrefBuilder builder) {
        // Not built: the rows whose parts no class does the work of (the page's access state and its dialog, its
        // permission entry, its reload: toggles 1, 2 and 4+, clicks 1 to 3 and 8), whose flag nothing reads (click 0)
        // and those that no string names (clicks 5 and 7).
        HostRef host = () -> LazyUtils.lifecycleScopeOf(activity).getCoroutineContext();
        PreferenceOwner owner = new PreferenceOwner(analytics, navigator, host, dots, dotsOnboarding, null, null,
                fragmentTracker, null, feedStore, null, fragmentTracker.dialogManager);
        PrefBuilder screenBuilder = new PrefBuilder(builder, key);
        screenBuilder.title = R.string.notifications;
        PrefItem notifications = new PrefItem("KEY_NOTIFICATIONS");
        notifications.title = R.string.notifications;
        notifications.onClickListener = new PreferenceActionHandler2(owner, 4);
        screenBuilder.add(notifications);
        PrefItem summary = new PrefItem("KEY_NOTIFICATION_SUMMARY");
        summary.title = R.string.notification_summary;
        summary.onClickListener = (android.view.View.OnClickListener) v ->
                ((DialogManagerImpl) fragmentTracker.dialogManager).showSheet(new DismissRunnable(fragmentTracker, 6));
        screenBuilder.add(summary);
        SwitchPref dotsSwitch = new SwitchPref("dralalio.launcher.key.NOTIFICATION_DOTS");
        dotsSwitch.title = R.string.notification_onboarding_title;
        dotsSwitch.toggleListener = new PreferenceActionHandler2(owner, 3);
        screenBuilder.add(dotsSwitch);
        SwitchPref googleButton = new SwitchPref("dralalio.launcher.key.GOOGLE_BUTTON");
        googleButton.title = R.string.pref_google_button;
        googleButton.toggleListener = new PreferenceActionHandler2(owner, 0);
        screenBuilder.add(googleButton);
        PrefItem integrations = new PrefItem("KEY_APP_INTEGRATIONS");
        integrations.title = R.string.pref_app_integrations;
        integrations.onClickListener = new PreferenceActionHandler2(owner, 6);
        screenBuilder.add(integrations);
        PrefScreen screen = screenBuilder.build();
        builder.add(screen);
        return screen;
    }
}
