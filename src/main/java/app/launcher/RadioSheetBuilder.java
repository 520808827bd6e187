/*
 * Builds a sheet of radio-button tiles. addRadioItem picks each argument or its default from bits
 * of flags, then appends one RadioTile to the sheet's shared item list.
 */
package app.launcher;

import android.graphics.Typeface;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class RadioSheetBuilder extends SheetBuilder {
    public RadioSheetBuilder(SheetHost host) {
        super(host, host.hostContext);
    }

    public static void addRadioItem(RadioSheetBuilder sheet, TileKind kind, int resId,
            String text, String checked, Typeface typeface, kotlin.jvm.functions.Function1 action,
            boolean secondary, int flags) {
        int stringArg = (flags & 2) != 0 ? 0 : resId;
        // Bit 2 zeroes the resource id and bit 4 replaces the passed text with the resource text
        // for that id; bits 16, 128 and 256 reset checked, action and secondary to null, null and
        // false.
        CharSequence textArg = (flags & 4) != 0 ? sheet.context.getText(stringArg) : text;
        String checkedArg = (flags & 16) != 0 ? null : checked;
        kotlin.jvm.functions.Function1 actionArg = (flags & 128) != 0 ? null : action;
        boolean secondaryArg = (flags & 256) != 0 ? false : secondary;
        ArrayList items = sheet.items;
        // The tile's position is the list size before the add, so the first tile gets 0 and the
        // next gets 1.
        items.add(new RadioTile(textArg, checkedArg, null, null, items.size(), kind, false, R.layout.dialog_sheet_tile_radio_button_custom_font, true, typeface, actionArg, secondaryArg));
    }
}
