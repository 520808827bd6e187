/*
 * Drives the dialogs and the deletion for one shortcut handle, with the action code fixed at
 * construction choosing the behaviour. For action 1, invoke expects a settings editor and deletes
 * the shortcut's stored entry, logging a database error instead of throwing it. For every other
 * action, invoke expects a dialog builder and hands it to showDialog. Action 0 announces a created
 * folder with a shortcut preview, 2 and 3 ask to confirm list or favourites changes using the
 * shortcut's label, 4 confirms deletion, and any other code shows an error.
 */
package app.launcher;

import android.content.Context;
import android.database.SQLException;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import launcher.PackageInfoBase;

public final class ShortcutActionDialog extends NumberedBase implements Function1 {
    /**
     * Must match the argument type invoke receives: a SettingsEditor for 1 and a DialogBuilder for
     * every other value.
     */
    public final int action;
    public final DialogHandle shortcut;

    public ShortcutActionDialog(DialogHandle dialogHandle, int action) {
        super(1);
        this.action = action;
        this.shortcut = dialogHandle;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        DialogHandle dialogHandle = this.shortcut;
        Unit unitResult = Unit.INSTANCE;
        switch (i) {
            case 0:
                showDialog((DialogBuilder) obj);
                return unitResult;
            case 1:
                SettingsEditor settingsEditor = (SettingsEditor) obj;
                // Looks up the editor's item for this handle; that item's key identifies what is
                // deleted.
                PackageInfoBase item = (DialogHandle) settingsEditor.getItem(dialogHandle);
                try {
                    settingsEditor.delete(item.getItemKey());
                } catch (SQLException e) {
                    ErrorLogger.log(e);
                }
                return unitResult;
            case 2:
                showDialog((DialogBuilder) obj);
                return unitResult;
            case 3:
                showDialog((DialogBuilder) obj);
                return unitResult;
            case 4:
                showDialog((DialogBuilder) obj);
                return unitResult;
            default:
                showDialog((DialogBuilder) obj);
                return unitResult;
        }
    }

    public final void showDialog(DialogBuilder dialogBuilder) {
        String resolveMessage;
        switch (this.action) {
            case 0:
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.pop_up_folder_created));
                dialogBuilder.setContentView(R.layout.dialog_content_shortcut_preview, new OnboardingViewLambda(17, this.shortcut));
                DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.button_great), null, false, false, false, null, 62);
                return;
            // Although the default branch sits before cases 2–4, Java still matches those explicit
            // cases first. It handles 1 and any code above 4 with a two-part error text and an OK
            // button whose positive action starts LoadContextJob for the shortcut.
            default:
                resolveMessage = AudioStreamMapper.joinText(dialogBuilder, R.string.error_unknown, R.string.error_shortcut_not_available);
                DialogController.setMessage(dialogBuilder, resolveMessage, false, false, 6);
                dialogBuilder.setPositiveAction(false, true, new LoadContextJob(this.shortcut, null));
                DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.button_okay), null, false, false, false, null, 62);
                return;
            case 2:
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.app_options_app_list_blacklist_add_shortcut));
                // Cases 2, 3 and 4 all run ContextSuspendTask with this shortcut and builder when
                // the positive button is used; they differ only in title, message and button text.
                dialogBuilder.setPositiveAction(false, true, new ContextSuspendTask(this.shortcut, dialogBuilder));
                Object[] summaryArgs = {this.shortcut.getLabel()};
                Context dialogContext = dialogBuilder.context;
                DialogController.setMessage(dialogBuilder, dialogContext.getString(R.string.app_options_remove_from_app_list_summary, summaryArgs), false, false, 6);
                DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.app_options_app_list_blacklist_add_shortcut), null, false, false, false, null, 62);
                // The confirmation dialogs clear the cancel action after their buttons are
                // configured, which the folder and error dialogs do not do.
                dialogBuilder.setCancelAction(null);
                return;
            case 3:
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.app_options_shortcut_add));
                dialogBuilder.setPositiveAction(false, true, new ContextSuspendTask(this.shortcut, dialogBuilder));
                Object[] favoritesArgs = {this.shortcut.getLabel()};
                Context favoritesContext = dialogBuilder.context;
                DialogController.setMessage(dialogBuilder, favoritesContext.getString(R.string.app_options_also_remove_from_favorites, favoritesArgs), false, false, 6);
                DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.button_sure), null, false, false, false, null, 62);
                dialogBuilder.setCancelAction(null);
                return;
            case 4:
                dialogBuilder.setTitle(this.shortcut.getLabel());
                dialogBuilder.setPositiveAction(false, true, new ContextSuspendTask(this.shortcut, dialogBuilder));
                DialogController.setMessage(dialogBuilder, dialogBuilder.getString(R.string.dialog_delete_item), false, false, 6);
                DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(R.string.button_delete), null, false, false, false, null, 62);
                dialogBuilder.setCancelAction(null);
                return;
        }
    }
}
