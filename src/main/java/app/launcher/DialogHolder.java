package app.launcher;

import androidx.lifecycle.Lifecycle;

import dralalio.launcher.R;

import kotlin.Unit;

/**
 * A dialog manager as the settings screens hold it (SettingsDispatcher kind 22: the changelog entry's dialog is shown on
 * it, and ProviderPair keeps it as the profile store): DialogManagerImpl is one. {@link #showDialog} shows a titled
 * message with an OK button on a dialog manager while its screen is visible (AccessibilityBrokenDialog).
 */
public interface DialogHolder extends DialogManager, ProfileStore {

    /** Shows the message dialog on {@code dialogOwner} when {@code visibilityState} is at least started; else nothing. */
    static void showDialog(Lifecycle visibilityState, DialogManager dialogOwner, int titleRes, int textRes, DialogStyle style) {
        if (visibilityState != null && !visibilityState.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        DialogController.showDialog(dialogOwner, builder -> {
            DialogBuilder dialog = (DialogBuilder) builder;
            dialog.setTitle(dialog.getString(titleRes));
            DialogController.setMessage(dialog, dialog.getString(textRes), false, false, 6);
            DialogController.configureDialog(dialog, dialog.getString(R.string.button_okay), null, false, false, false, null, 62);
            return Unit.INSTANCE;
        });
    }
}
