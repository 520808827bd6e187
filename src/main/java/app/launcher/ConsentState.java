package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The analytics and wellbeing consent screen's state (AnalyticsPrefsAction, PrivacyDialogLambda,
 * SettingsActionListener): the analytics consent store, the wellbeing initiative's upload state,
 * the onboarding flags (bit 2048 is WELLBEING_ANALYTICS_OPT_IN), the dialog manager and the scope
 * its tasks run in.
 */
public final class ConsentState {
    // Holds "dralalio.launcher.key.ANALYTICS" and logs the consent events.
    public final ProStore settings;
    public final UploadState uploadState;
    public final OnboardingManager flags;
    public final DialogManager dialogManager;
    public final CoroutineScope scope;

    public ConsentState(ProStore settings, UploadState uploadState, OnboardingManager flags, DialogManager dialogManager, CoroutineScope scope) {
        this.settings = settings;
        this.uploadState = uploadState;
        this.flags = flags;
        this.dialogManager = dialogManager;
        this.scope = scope;
    }
}
