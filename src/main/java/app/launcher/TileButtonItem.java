/*
 * A button tile item whose text, tag and layout are chosen by constructor flags. Items are ordered
 * by the base comparison and then by position, and two tiles count as the same item when their
 * text resource and sort order match.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

public final class TileButtonItem extends BaseItem {
    public final int textResId;
    public final CharSequence text;
    public final int sortOrder;
    public final CharSequence tag;
    public final int position;
    public final int layoutRes;
    public final ItemActionFactory action;
    public final Drawable icon;

    /**
     * Flag bits: 16 with a nonzero textResId loads the text, 64 drops the tag, and 256 swaps in
     * the calendar tile button layout. Example: flags 80 loads the text and clears the tag but
     * keeps layoutRes.
     */
    public TileButtonItem(Context context, DayMarker itemType, int iconRes, int textResId, String tag, int position, int layoutRes, ItemActionFactory action, int flags) {
        super(itemType.dayStart, 4);
        CharSequence text;
        String tagString;
        int layout;
        if ((flags & 16) != 0 && textResId != 0) {
            text = context.getText(textResId);
        } else {
            text = null;
        }
        if ((flags & 64) != 0) {
            tagString = null;
        } else {
            tagString = tag;
        }
        if ((flags & 256) != 0) {
            layout = R.layout.calendar_tile_button;
        } else {
            layout = layoutRes;
        }
        this.textResId = textResId;
        this.text = text;
        // sortOrder is fixed at 0, so isSameItem reduces to comparing textResId.
        this.sortOrder = 0;
        this.tag = tagString;
        this.position = position;
        this.layoutRes = layout;
        this.action = action;
        Object defaultColor = ColorResolver.DEFAULT_COLOR;
        this.icon = DrawableLoader.loadDrawable(context, iconRes);
    }

    @Override
    public final boolean isSameItem(Object obj) {
        BaseItem baseItem = (BaseItem) obj;
        if (baseItem instanceof TileButtonItem) {
            TileButtonItem other = (TileButtonItem) baseItem;
            if (this.textResId == other.textResId && this.sortOrder == other.sortOrder) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int compareItems(BaseItem baseItem) {
        TileButtonItem tileButtonItem;
        int result = super.compareItems(baseItem);
        if (result != 0) {
            return result;
        }
        // When the base comparison ties, the other item must be a TileButtonItem or
        // IllegalArgumentException is thrown; otherwise the position difference decides the order.
        if (!(baseItem instanceof TileButtonItem)) {
            baseItem = null;
        }
        TileButtonItem tileButtonItem2 = (TileButtonItem) baseItem;
        if (tileButtonItem2 != null) {
            tileButtonItem = tileButtonItem2;
        } else {
            tileButtonItem = null;
        }
        if (tileButtonItem != null) {
            return this.position - tileButtonItem.position;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareItems((BaseItem) obj);
    }

    @Override
    public final boolean isSameContent(Object obj) {
        // Returns true for every argument, so content never counts as changed.
        return true;
    }
}
