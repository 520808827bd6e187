package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

/**
 * The advanced settings page (the settings root's "Advanced"): its rows run SettingsActionListener's actions - the default
 * home app, the device settings, the privacy policy and terms, analytics, this app's system info page and uninstalling;
 * and the double tap to lock switch. It holds what those actions use.
 */
public final class SettingsScreen extends BaseScreen {
    public final OnboardingViewModel onboardingViewModel;
    public final ProStore analytics;
    public final ConsentState consentState;
    public final ChangelogSource appsSource;
    public final DialogManager dialogManager;
    public final HomeScreenChooser homeChooser;

    public SettingsScreen(ScreenHost host, ProStore analytics, ConsentState consentState, ChangelogSource appsSource) {
        super(host, "pref_screen_advanced");
        this.onboardingViewModel = fragmentTracker;
        this.analytics = analytics;
        this.consentState = consentState;
        this.appsSource = appsSource;
        this.dialogManager = fragmentTracker.dialogManager;
        this.homeChooser = new HomeScreenChooser(context);
    }

    @Override
    public String getPreferenceKey() {
        return key;
    }

    @Override
    public PrefScreen createController(BaseActivity2 activity, PrefBuilder builder) {
        PrefBuilder screenBuilder = new PrefBuilder(builder, key);
        screenBuilder.title = R.string.pref_advanced;
        screenBuilder.enabledByDefault = false;
        screenBuilder.add(row("KEY_SELECT_HOME", R.string.pref_select_home, 7));
        screenBuilder.add(row("KEY_DEVICE_SETTINGS", R.string.pref_device_settings, 1));
        // Double tap to lock: switching on goes through the lock screen dialog (CallbackFunction 5), whose "I understand" turns it on.
        SwitchPref doubleTapPref = new SwitchPref(LockScreenController.KEY_DOUBLE_TAP_TO_LOCK);
        doubleTapPref.title = R.string.pref_double_tap_to_lock;
        doubleTapPref.toggleListener = new b.CallbackFunction(5, new b.ToggleHolder(ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(MenuModel.class), null)));
        screenBuilder.add(doubleTapPref);
        screenBuilder.add(row("KEY_ANALYTICS", R.string.analytics, 4));
        screenBuilder.add(row("KEY_PRIVACY_POLICY", R.string.terms_privacy_policy, 2));
        screenBuilder.add(row("KEY_TERMS", R.string.terms_terms_of_service, 3));
        screenBuilder.add(row("KEY_APP_INFO", R.string.pref_app_info, 5));
        screenBuilder.add(row("KEY_UNINSTALL", R.string.uninstall_launcher, 0));
        PrefScreen screen = screenBuilder.build();
        builder.add(screen);
        return screen;
    }

    private PrefItem row(String key, int title, int action) {
        PrefItem item = new PrefItem(key);
        item.title = title;
        item.onClickListener = new SettingsActionListener(this, action);
        return item;
    }
}
