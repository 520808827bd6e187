/*
 * One Function1 whose caseId picks the body. Case 2 builds the icon assistant settings sheet and
 * passes a case-1 instance as its toggle handler. Case 1, on true, shows a dialog filled by a
 * case-0 instance, and on false writes the disabled state straight to preferences. Case 0 fills
 * that feature-and-privacy dialog, whose continue button hands off to a PermissionCallback. Case 3
 * and every other id call iconLoader.onLoadSuccess with the host. All cases share the same loader
 * and host and return Unit.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;

import launcher.IconLoader;

public final class IconAssistantSettingsLambda extends NumberedBase implements Function1 {
    // Selects which of the merged lambda bodies runs in invoke.
    public final int caseId;
    /**
     * Shared by every case; each nested lambda made here is given this same loader and host.
     */
    public final IconLoader iconLoader;
    public final ScreenHost screenHost;

    public IconAssistantSettingsLambda(int i, IconLoader iconLoader, ScreenHost screenHost) {
        super(1);
        this.caseId = i;
        this.iconLoader = iconLoader;
        this.screenHost = screenHost;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        ScreenHost screenHost = this.screenHost;
        IconLoader iconLoader = this.iconLoader;
        switch (i) {
            case 0:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                DialogController.showMessageResource(dialogBuilder, R.drawable.ic_shield, false, 6);
                Object[] objArr = new Object[1];
                Context context = dialogBuilder.context;
                // The feature name fills the placeholder in the dialog title string.
                objArr[0] = context.getString(R.string.icon_assistant);
                dialogBuilder.setTitle(context.getString(R.string.dialog_feature_and_privacy_title, objArr));
                dialogBuilder.addTextWithIcon(dialogBuilder.getString(R.string.icon_assistant_privacy), "https://help.app.example/article/130-icon-assistant");
                // Continuing runs a PermissionCallback built from the same loader and host.
                DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.button_continue), null, true, false, false, new PermissionCallback(iconLoader, screenHost, null, 1), 26);
                DialogController.setPositiveButton(dialogBuilder, dialogBuilder.getString(R.string.button_cancel), null, 6);
                break;
            case 1:
                // obj is the toggle's new value. Turning the feature on does not write preferences
                // here; it only opens the privacy dialog (case 0) first.
                if (((Boolean) obj).booleanValue()) {
                    DialogController.showDialog(iconLoader.dialogManager, new IconAssistantSettingsLambda(0, iconLoader, screenHost));
                } else {
                    // Turning the feature off stores false and drops the stored enable date in one
                    // edit.
                    SharedPreferences.Editor editor = iconLoader.prefs.edit();
                    editor.putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false);
                    editor.remove("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE");
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background, before the delayer flag is set.
                    editor.apply();
                    iconLoader.delayer.setFlag(true, 32768L);
                }
                break;
            case 2:
                SheetBuilder sheetBuilder = (SheetBuilder) obj;
                sheetBuilder.setTitle(sheetBuilder.getString(R.string.icon_assistant));
                sheetBuilder.addMessage(sheetBuilder.getString(R.string.icon_assistant_feature_list_title), false);
                sheetBuilder.negativeEnabled = true;
                // The three feature rows take indexes 0, 1 and 2; the third title joins a
                // coming-soon label to the auto-apply title through the colon concatenation
                // string.
                DialogController.showItemsDialog(sheetBuilder, 0, sheetBuilder.getString(R.string.icon_assistant_feature_auto_restore_title), sheetBuilder.getString(R.string.icon_assistant_feature_auto_restore_summary), sheetBuilder.createIndexedTile(R.drawable.ic_history_rounded_24), null, false, 80);
                DialogController.showItemsDialog(sheetBuilder, 1, sheetBuilder.getString(R.string.icon_assistant_feature_suggestions_title), sheetBuilder.getString(R.string.icon_assistant_feature_suggestions_summary), sheetBuilder.createIndexedTile(R.drawable.ic_flash), null, false, 80);
                DialogController.showItemsDialog(sheetBuilder, 2, DimenUtils.concatLabel(sheetBuilder.context, R.string.concatenation_colon, R.string.coming_soon, R.string.icon_assistant_feature_auto_apply_title, null, null, 24), sheetBuilder.getString(R.string.icon_assistant_feature_auto_apply_summary), sheetBuilder.createIndexedTile(R.drawable.ic_magic), null, false, 80);
                // The current enabled state decides which toggle starts selected, or which label
                // the single button shows.
                boolean z = iconLoader.mutex.enabled;
                LauncherSuspendLambda launcherSuspendLambda = new LauncherSuspendLambda(8, iconLoader);
                IconAssistantSettingsLambda iconAssistantSettingsLambda = new IconAssistantSettingsLambda(1, iconLoader, screenHost);
                sheetBuilder.negativeEnabled = true;
                // When refreshExpiredItems returns true, the sheet gets enable/disable toggle
                // buttons. When it returns false, it gets the feature preview and one button
                // instead: labelled Disable if enabled, Keep disabled if not, with both callbacks
                // handed to DisableCallback.
                if (iconLoader.iconPackCache.refreshExpiredItems()) {
                    sheetBuilder.addEnableToggleButtons(z, launcherSuspendLambda, iconAssistantSettingsLambda);
                    break;
                } else {
                    DialogController.setupFeaturePreview(sheetBuilder, iconLoader.featurePreview);
                    DisableCallback disableCallback = new DisableCallback(z, iconAssistantSettingsLambda, launcherSuspendLambda, 2);
                    sheetBuilder.addNegativeButton(sheetBuilder.getString(z ? R.string.button_disable : R.string.button_keep_disabled), disableCallback);
                    break;
                }
            case 3: {
                // Case 3 and every id other than 0 to 2 do the same thing; obj is cast to View, so
                // a non-View argument throws ClassCastException.
                View view = (View) obj;
                switch (i) {
                    case 3:
                        iconLoader.onLoadSuccess(screenHost);
                        break;
                    default:
                        iconLoader.onLoadSuccess(screenHost);
                        break;
                }
                break;
            }
            default: {
                View view = (View) obj;
                switch (i) {
                    case 3:
                        iconLoader.onLoadSuccess(screenHost);
                        break;
                    default:
                        iconLoader.onLoadSuccess(screenHost);
                        break;
                }
            }
        }
        // Every branch returns Unit, so callers always get a non-null result.
        return Unit.INSTANCE;
    }
}
