package app.launcher;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A radio row of a sheet (RadioSheetBuilder.addRadioItem, the font sheet): the SheetTileItem fields plus the typeface its
 * title is previewed in, the row's extra action (the font file's remove action) and whether it is a secondary row.
 */
public final class RadioTile extends TokenBase {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final Function3 binder;
    public final Function2 listener;
    public final Object key;
    public final boolean selected;
    public final int layoutRes;
    public final boolean radio;
    public final Typeface typeface;
    public final Object action;
    public final boolean secondary;

    public RadioTile(CharSequence title, CharSequence subtitle, Function3 binder, Function2 listener, int position, Object key,
                     boolean selected, int layoutRes, boolean radio, Typeface typeface, Object action, boolean secondary) {
        super(position);
        this.title = title;
        this.subtitle = subtitle;
        this.binder = binder;
        this.listener = listener;
        this.key = key;
        this.selected = selected;
        this.layoutRes = layoutRes;
        this.radio = radio;
        this.typeface = typeface;
        this.action = action;
        this.secondary = secondary;
    }

    @Override
    public int getCapacity() {
        return this.layoutRes;
    }
}
