package app.launcher;

import android.content.Context;

import dralalio.launcher.dialog.DialogManagerImpl;

/**
 * The options sheet's arguments, as AppOptionsMenu reads them in place of the launcher settings: the item's state
 * ({@link #state}, also the custom widget state), the suggestion mode of the launcher's settings, the dialog state
 * that shows the sheet, and the sheet's pending work (a refresh on the next resume, a launch it waits for, the
 * "loading" flag of the edit dialog).
 */
public final class SheetArgs extends LauncherSettings {
    public final CustomWidgetImpl state;
    public final DialogManager dialogManager;
    public final SearchDialogState dialogState;
    /** The popup's item info (the list the item was long-pressed in). */
    public final ItemInfo popupInfo;
    public boolean pendingRefresh;
    public boolean loading;
    public Object pendingLaunch;
    public Object launchMode;

    public SheetArgs(Context context, LauncherSettings settings, CustomWidgetImpl state, DialogManager dialogManager,
                     SearchDialogState dialogState, ItemInfo popupInfo) {
        super(context);
        this.state = state;
        this.customWidgetState = state;
        this.suggestionMode = settings.suggestionMode;
        this.dialogManager = dialogManager;
        this.dialogState = dialogState;
        this.popupInfo = popupInfo;
    }

    /** The dialog state shown now (the item's popup while the sheet is in it). */
    public SearchDialogState searchState() {
        return ((DialogManagerImpl) dialogManager).currentState();
    }
}
