/*
 * A single Function1 callback whose caseId decides what it does with its argument. It can build an
 * error dialog or an outdated-client dialog, build an update-issue sheet or a troubleshooting
 * sheet, or pass a View to the host to hide it or to open the launcher switcher. Both sheets
 * create further ClientRefresh instances with ids 1 and 3 as item callbacks, so tapping those
 * items comes back into transform with a View. The id is fixed at construction and is read again
 * inside invokeDialog and showTroubleshootDialog, so it also decides which type the argument is
 * cast to.
 */
package app.launcher;

import kotlin.Unit;

import android.view.View;

import dralalio.launcher.R;

public final class ClientRefresh extends NumberedBase implements Function1 {
    /**
     * Ids 0 and any id above 4 expect a DialogBuilder, 1 and 3 expect a View, and 2 and 4 expect a
     * SheetBuilder; an argument of another type fails its cast with ClassCastException.
     */
    public final int caseId;
    public final OutdatedClientAction host;

    @Override
    public final Object transform(Object o) {
        // Every branch returns the same Unit value, so callers get no result from the callback.
        Unit unit = Unit.INSTANCE;
        OutdatedClientAction host = this.host;
        int caseId = this.caseId;
        switch (caseId) {
            case 0:
                invokeDialog((DialogBuilder) o);
                return unit;
            case 1:
                View viewThree = (View) o;
                // The inner switch reads caseId again, which is 1 in this branch, so it always
                // hides the view.
                switch (caseId) {
                    case 1:
                        host.hideView(viewThree);
                        break;
                    default:
                        host.openLauncherSwitcher(viewThree);
                        break;
                }
                return unit;
            case 2:
                SheetBuilder sheetBuilder = (SheetBuilder) o;
                showTroubleshootDialog(sheetBuilder);
                return unit;
            case 3:
                View viewTwo = (View) o;
                // Here caseId is 3, so the inner switch falls to default and opens the launcher
                // switcher.
                switch (caseId) {
                    case 1:
                        host.hideView(viewTwo);
                        break;
                    default:
                        host.openLauncherSwitcher(viewTwo);
                        break;
                }
                return unit;
            case 4:
                SheetBuilder sheetBuilderTwo = (SheetBuilder) o;
                showTroubleshootDialog(sheetBuilderTwo);
                return unit;
            default:
                invokeDialog((DialogBuilder) o);
                return unit;
        }
    }

    public final void invokeDialog(DialogBuilder dialogBuilder) {
        int caseId = this.caseId;
        OutdatedClientAction host = this.host;
        // Id 0 builds the error dialog; every other id that reaches here, such as 5, builds the
        // outdated-client prompt.
        switch (caseId) {
            case 0:
                DialogController.setMessage(dialogBuilder, AudioStreamMapper.joinText(dialogBuilder, R.string.error_unknown, R.string.error_shortcut_not_default), false, false, 6);
                String label = dialogBuilder.getString(R.string.button_okay);
                // The OK button's callback is OutdatedClientCallback with selector 0, and the
                // update button below uses selector 1, both bound to the same host.
                DialogController.configureDialog(dialogBuilder, label, null, false, false, false, new OutdatedClientCallback(host, 0), 30);
                dialogBuilder.setCancelAction(null);
                break;
            default:
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.update_prompt_outdated_title));
                DialogController.setMessage(dialogBuilder, DimenUtils.formatMessage(dialogBuilder.context, R.string.concatenation_space, R.string.update_prompt_outdated_description, R.string.update_prompt_outdated_note, null, null, 24), false, false, 6);
                String label2 = dialogBuilder.getString(R.string.update_prompt_positive);
                DialogController.configureDialog(dialogBuilder, label2, null, false, false, false, new OutdatedClientCallback(host, 1), 30);
                dialogBuilder.setCancelAction(null);
                break;
        }
    }

    public final void showTroubleshootDialog(SheetBuilder sheetBuilder) {
        // These are passed to the two showItemsDialog calls of each sheet: 0 with the learn-more
        // or info item and 1 with the action item.
        Integer second = 1;
        Integer first = 0;
        int caseId = this.caseId;
        OutdatedClientAction host = this.host;
        switch (caseId) {
            case 2:
                sheetBuilder.setTitle(sheetBuilder.getString(R.string.update_prompt_issue_title));
                sheetBuilder.addMessage(DimenUtils.formatMessage(sheetBuilder.context, R.string.concatenation_double_newline, R.string.update_prompt_issue_description, R.string.update_prompt_outdated_note, null, null, 24), false);
                CharSequence label = sheetBuilder.getString(R.string.button_learn_more);
                DialogController.showItemsDialog(sheetBuilder, first, label, null, sheetBuilder.createIndexedTile(R.drawable.ic_launch_24px), new LaunchCallback(sheetBuilder, 0), false, 100);
                CharSequence label2 = sheetBuilder.getString(R.string.update_prompt_positive);
                // The update item's callback is a new ClientRefresh with id 1, which hides the
                // tapped View through the host.
                DialogController.showItemsDialog(sheetBuilder, second, label2, null, sheetBuilder.createIndexedTile(R.drawable.ic_update), new ClientRefresh(host, 1), false, 100);
                break;
            default:
                sheetBuilder.setTitle(sheetBuilder.getString(R.string.troubleshoot_launcher_not_staying_as_default_title));
                sheetBuilder.addMessage(sheetBuilder.getString(R.string.troubleshoot_launcher_not_staying_as_default_description), false);
                CharSequence label3 = sheetBuilder.getString(R.string.dialog_notifications_broken_info_button);
                DialogController.showItemsDialog(sheetBuilder, first, label3, null, sheetBuilder.createIndexedTile(R.drawable.wrench), new LaunchCallback(sheetBuilder, 1), false, 100);
                CharSequence label4 = sheetBuilder.getString(R.string.pref_switch_launcher);
                // Id 3 makes the switch-launcher item open the launcher switcher with the tapped
                // View.
                DialogController.showItemsDialog(sheetBuilder, second, label4, null, sheetBuilder.createIndexedTile(R.drawable.ic_home_24dp), new ClientRefresh(host, 3), false, 100);
                break;
        }
    }

    public ClientRefresh(OutdatedClientAction host, int i) {
        // Passes arity 1 to the base, matching the single argument of transform.
        super(1);
        this.caseId = i;
        this.host = host;
    }
}
