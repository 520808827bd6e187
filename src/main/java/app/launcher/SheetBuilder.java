/*
 * Collects a sheet dialog's rows in display order: tiles, dividers, messages, subheaders and
 * buttons. Each row records the list size at the moment it is added as its position, so the first
 * row gets 0. The title may be set only once. refreshSelection later swaps in selected copies of
 * the tiles whose key matches. createIndexedTile numbers its results from a separate counter that
 * does not depend on the rows.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function0;
import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public class SheetBuilder {
    public final Context context;
    public final ArrayList items;
    public CharSequence title;
    /**
     * Counts the indices handed out by createIndexedTile; adding rows does not change it.
     */
    public int itemCounter;
    public boolean negativeEnabled;
    public boolean hasMessage;
    public final CoroutineContextHolder host;
    public Function2 listener;
    public Object selectedValue;
    public final boolean enabled;
    public boolean visible;
    /** Set by the calendar picker sheet (LauncherActionLambda kind 2) to group its rows under account titles. */
    public boolean groupTitlesEnabled;
    /** Cleared by the calendar picker sheet (LauncherActionLambda kind 2), which builds its rows itself. */
    public boolean inflateContent = true;

    public SheetBuilder(CoroutineContextHolder coroutineContextHolder, Context context) {
        this.host = coroutineContextHolder;
        this.context = context;
        this.items = new ArrayList();
        this.enabled = true;
        this.visible = true;
    }

    /**
     * Kind i runs 1 to 4: 1 switch, 2 radio button, 3 checkbox, 4 no indicator. Kind 0 throws a
     * NullPointerException, and any other value throws NoWhenBranchMatchedException. For example,
     * i = 2 gives ordinal 1, the radio layout, and sets z4, the only kind that does.
     */
    public final void addTile(int i, Object obj, CharSequence charSequence, CharSequence charSequence2, Function3 tileBinder, Function2 tileListener, boolean z, boolean z2, boolean z3) {
        if (i == 0) {
            throw null;
        }
        boolean z4 = i == 2;
        int ordinal = i - 1;
        final int i2;
        // the tile kind picks the selection indicator layout
        switch (ordinal) {
            case 0:
                i2 = R.layout.dialog_sheet_tile_switch;
                break;
            case 1:
                i2 = R.layout.dialog_sheet_tile_radio_button;
                break;
            case 2:
                i2 = R.layout.dialog_sheet_tile_checkbox;
                break;
            case 3:
                i2 = R.layout.dialog_sheet_tile_no_selection_indicator;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        final ArrayList arrayList = this.items;
        arrayList.add(new SheetTileItem(charSequence, charSequence2, tileBinder, tileListener, arrayList.size(), obj, z, i2, z4, z2, z3));
    }

    public final DrawableLoaderCoroutine createIndexedTile(int i) {
        int i2 = this.itemCounter;
        // The counter is read before it is incremented, so the first call gets index 0, the next
        // gets 1.
        this.itemCounter = i2 + 1;
        return new DrawableLoaderCoroutine(i, i2, null);
    }

    public final void setTitle(CharSequence charSequence) {
        // A second call throws even with the same text. Only a non-null title counts as set, so
        // passing null leaves the title settable.
        if (!(this.title == null)) {
            throw new IllegalArgumentException("Title already set".toString());
        }
        this.title = charSequence;
    }

    /**
     * Every tile whose key equals obj and is not yet selected is replaced in place by its selected
     * copy, including duplicates. Tiles with other keys keep their state. ArrayList.set does not
     * count as a structural change, so the running iterator does not fail.
     */
    public final void refreshSelection(Object obj) {
        Iterator it = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            Object next = it.next();
            int i2 = i + 1;
            // The index turns negative only after more than Integer.MAX_VALUE rows, and then the
            // overflow helper throws.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TokenBase sheetItem = (TokenBase) next;
            if (sheetItem instanceof SheetTileItem) {
                SheetTileItem tileItem = (SheetTileItem) sheetItem;
                if (CoroutineUtils.areEqual(tileItem.key, obj) && !tileItem.selected) {
                    this.items.set(i, tileItem.selectedCopy());
                }
            }
            i = i2;
        }
    }

    public final void addDivider() {
        ArrayList arrayList = this.items;
        arrayList.add(new DividerItem(arrayList.size()));
    }

    public final void addMessage(CharSequence charSequence, boolean z) {
        // z picks the centered message layout.
        int i = z ? R.layout.dialog_sheet_message_centered : R.layout.dialog_sheet_message;
        ArrayList arrayList = this.items;
        arrayList.add(new CharSequenceToken(charSequence, false, arrayList.size(), i));
    }

    public static CalendarItemAction createSpacer(int i) {
        return new CalendarItemAction(i, null);
    }

    public final void addSubheader(CharSequence charSequence) {
        ArrayList arrayList = this.items;
        arrayList.add(new CharSequenceToken(charSequence, false, arrayList.size(), R.layout.dialog_sheet_tile_subheader));
    }

    public final void addTileWithMode(Object obj, CharSequence readableName, CharSequence title, Function3 tileBinder, Function2 tileListener, boolean z, boolean z2) {
        DialogController.showDialogImpl(this, 1, obj, readableName, title, tileBinder, tileListener, z, z2);
    }

    public final void addPositiveButton(CharSequence charSequence, CharSequence charSequence2, Function1 clickHandler) {
        // The positive label is built from both texts by ButtonLabel.compose; the negative button
        // takes its text as given.
        CharSequence label = ButtonLabel.compose(charSequence, charSequence2);
        ArrayList arrayList = this.items;
        arrayList.add(new ButtonItem(label, arrayList.size(), R.layout.dialog_sheet_button_positive, clickHandler));
    }

    public final void addNegativeButton(CharSequence charSequence, Function1 clickHandler) {
        ArrayList arrayList = this.items;
        arrayList.add(new ButtonItem(charSequence, arrayList.size(), R.layout.dialog_sheet_button_negative, clickHandler));
    }

    /**
     * z is the current state. When it is true, the buttons read keep enabled and disable; when
     * false, they read enable and keep disabled. The positive button is added first, with
     * DisableCallback mode 0, and the negative button follows with mode 1. Both callbacks share
     * the same click and cancel handlers.
     */
    public final void addEnableToggleButtons(boolean z, final Function0 cancelListener, final Function1 clickHandler) {
        final int i = 0;
        addPositiveButton(getString(z ? R.string.button_keep_enabled : R.string.button_enable), null, new DisableCallback(z, clickHandler, cancelListener, i));
        final int i2 = 1;
        addNegativeButton(getString(z ? R.string.button_disable : R.string.button_keep_disabled), new DisableCallback(z, clickHandler, cancelListener, i2));
    }

    /** The sheet's main button: the same positive button addPositiveButton adds. */
    public final void setPrimaryButton(CharSequence charSequence, CharSequence charSequence2, Function1 clickHandler) {
        addPositiveButton(charSequence, charSequence2, clickHandler);
    }

    /** The sheet's second button: the same negative button addNegativeButton adds. */
    public final void setSecondaryButton(CharSequence charSequence, Function1 clickHandler) {
        addNegativeButton(charSequence, clickHandler);
    }

    /**
     * Resolves a string resource through the context given at construction.
     */
    public final String getString(int i) {
        return this.context.getString(i);
    }
}
