package app.launcher;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A radio row of a sheet (RadioSheetBuilder.addRadioItem, the font sheet): a SheetTileItem, shown and selected as the
 * sheet's other tiles, plus the typeface its title is previewed in, the row's extra action (the font file's remove
 * action) and whether it is a secondary row.
 */
public final class RadioTile extends SheetTileItem {
    public final Typeface typeface;
    public final Object action;
    public final boolean secondary;

    public RadioTile(CharSequence title, CharSequence subtitle, Function3 binder, Function2 listener, int position, Object key,
                     boolean selected, int layoutRes, boolean radio, Typeface typeface, Object action, boolean secondary) {
        super(title, subtitle, binder, listener, position, key, selected, layoutRes, radio, true, false);
        this.typeface = typeface;
        this.action = action;
        this.secondary = secondary;
    }

    /** The same row, selected (SheetBuilder.refreshSelection: the current font). */
    @Override
    public SheetTileItem selectedCopy() {
        return new RadioTile(this.title, this.subtitle, this.binder, this.listener, this.position, this.key, true, this.layoutRes,
                this.radio, this.typeface, this.action, this.secondary);
    }
}
