/*
 * Resolves the new-update prompt into a card. canHandle checks a stored dismissal value, and
 * resolveAction builds the card from update strings and an icon, with a TipClickAction that
 * carries the update info.
 */
package app.launcher;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import dralalio.launcher.R;

public final class UpdateAvailablePrompt implements ActionResolver<LauncherPrompt, OnboardingCallbacks, ResolvedAction> {
    public final AppUpdateManager launcherContext;
    public final AppUpdateInfo updateStore;

    public UpdateAvailablePrompt(AppUpdateManager launcherContext, AppUpdateInfo updateStore) {
        this.launcherContext = launcherContext;
        this.updateStore = updateStore;
    }

    // The tip is hidden once the stored dismissal value is 909.
    @Override
    public final boolean canHandle(LauncherPrompt key) {
        // An unset preference reads as 0, so the tip shows until the value is written.
        return 909 != this.launcherContext.preferences.getInt("dralalio.launcher.key.UPDATE_TIP_DISMISSED", 0);
    }

    @Override
    public final ResolvedAction resolveAction(LauncherPrompt key, OnboardingCallbacks model) {
        if (key == LauncherPrompt.NEW_UPDATE_AVAILABLE) {
            return CardBuilder.build((CardBuilder) model.builder, model, R.string.launcher_update_available, null, R.string.launcher_update_available_button, null, R.drawable.ic_update, 0, new TipClickAction(this.launcherContext, 5, this.updateStore), 212);
        }
        // Any other key throws; canHandle doesn't look at the key, so only NEW_UPDATE_AVAILABLE
        // may be passed here.
        throw new IllegalArgumentException("Failed requirement.".toString());
    }
}
