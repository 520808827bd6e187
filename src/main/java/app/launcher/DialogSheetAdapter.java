/*
 * Backs a dialog sheet list in which each row's layout resource picks its view holder type, and a
 * selection mode decides how entries are selected. The adapter starts in mode 3. Switching to mode
 * 3 walks the sorted item list and selects every entry already flagged selected, so the shown
 * selection matches the entries' own flags.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;

import androidx.recyclerview.widget.SortedList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public class DialogSheetAdapter extends SheetAdapterBase {
    public final CoroutineScope contextProvider;
    public final Function0 dialogState;
    public final ProBadgeTracker listener;
    public final Function1 resources;
    public final AppTileView callbacks;
    public int mode;

    public DialogSheetAdapter(AppTileView appTileView, ProBadgeTracker proBadgeTracker, List list, Function0 cancelListener, Function1 function1, ContextScope contextScope) {
        super(list);
        this.resources = function1;
        this.dialogState = cancelListener;
        this.callbacks = appTileView;
        this.contextProvider = contextScope;
        this.listener = proBadgeTracker;
        this.mode = 3;
    }

    @Override
    public SheetViewHolder createViewHolder(View view, int i) {
        switch (i) {
            case R.layout.dialog_sheet_button_negative:
            case R.layout.dialog_sheet_button_positive:
                return new ButtonSheetHolder(this, view);
            case R.layout.dialog_sheet_message:
            case R.layout.dialog_sheet_message_centered:
            case R.layout.dialog_sheet_tile_subheader:
                return new MessageSheetHolder(this, view);
            case R.layout.dialog_sheet_tile_checkbox:
            case R.layout.dialog_sheet_tile_no_selection_indicator:
            case R.layout.dialog_sheet_tile_radio_button:
            case R.layout.dialog_sheet_tile_switch:
                return new TileSheetHolder(this, view);
            case R.layout.dialog_sheet_tile_divider:
                return new DividerSheetHolder(this, view);
            default:
                throw new SwitchCaseException(i);
        }
    }
    public final void setSelectionMode(int mode) {
        this.mode = mode;
        // Any other mode only stores the value and re-selects nothing.
        if (mode == 3) {
            SortedList itemList = this.items;
            itemList.getClass();
            ItemIterator itemIterator = new ItemIterator(itemList);
            int i = 0;
            while (itemIterator.hasNext()) {
                Object next = itemIterator.next();
                int i2 = i + 1;
                // The counter becomes negative only after the int wraps past Integer.MAX_VALUE,
                // and throwCountOverflow then throws.
                if (i < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
                if (((ListEntry) next).selected) {
                    // i is the entry's position in iteration order; for example, selected flags on
                    // the first and third entries call selectAt(0) and then selectAt(2).
                    selectAt(i);
                }
                i = i2;
            }
        }
    }
}
