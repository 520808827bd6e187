package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A selectable tile row of a sheet (SheetBuilder.addTile): its texts, icon loader, listener, key
 * and selection state, shown in the indicator layout its kind picked. R8 reused the name
 * `TileItem` for it; the weather `TileItem` is another class.
 */
public class SheetTileItem extends TokenBase {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final Function3 binder;
    public final Function2 listener;
    public final Object key;
    /** Flipped by a check row's tap (ChoiceSheet). */
    public boolean selected;
    public final int layoutRes;
    public final boolean radio;
    public final boolean enabled;
    public final boolean showSwitch;

    public SheetTileItem(CharSequence title, CharSequence subtitle, Function3 binder, Function2 listener, int position, Object key, boolean selected, int layoutRes, boolean radio, boolean enabled, boolean showSwitch) {
        super(position);
        this.title = title;
        this.subtitle = subtitle;
        this.binder = binder;
        this.listener = listener;
        this.key = key;
        this.selected = selected;
        this.layoutRes = layoutRes;
        this.radio = radio;
        this.enabled = enabled;
        this.showSwitch = showSwitch;
    }

    /** The same tile, selected. */
    public SheetTileItem selectedCopy() {
        return new SheetTileItem(this.title, this.subtitle, this.binder, this.listener, this.position, this.key, true, this.layoutRes, this.radio, this.enabled, this.showSwitch);
    }

    @Override
    public int getCapacity() {
        return this.layoutRes;
    }
}
