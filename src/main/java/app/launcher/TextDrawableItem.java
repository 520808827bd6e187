/*
 * List entry with an icon, a title shown at 80% size, an item id and a second drawable; equals and
 * getItemId rest on the id. The main constructor takes a defaults bitmask whose bits swap in
 * default values, and the other two constructors feed it: the two-argument one passes 28 (bits 4,
 * 8 and 0x10), the copy one passes 0.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

public final class TextDrawableItem extends Section {

    public final SpannableStringBuilder title;
    public final long itemId;
    public final Drawable iconCopy;

    public Drawable background;
    public Integer textColor;

    public Boolean selected;
    public IconDrawable viewHolder;


    public static final TextDrawableItemCompanion Companion = new TextDrawableItemCompanion();

    /** An icon and a title (IconsOverviewPage's trailing entries): a new id, the icon copied, layout 2. */
    public TextDrawableItem(Drawable icon, String title) {
        // The 0L and null passed here are replaced by bits 4 and 8.
        this(icon, title, 0L, null, 0, 28);
    }

    public TextDrawableItem(Drawable icon, String title, long itemId, Drawable backgroundDrawable, int layoutId, int defaults) {
        // Bit 0x10 picks layout 2 whatever layoutId says.
        super((defaults & 0x10) != 0 ? 2 : layoutId);

        // Each set bit of defaults replaces the matching argument with its default value.
        if ((defaults & 2) != 0) {
            title = "";
        }

        if ((defaults & 4) != 0) {
            itemId = IdGenerator.nextId();
        }

        if ((defaults & 8) != 0) {
            // newDrawable gives a separate instance sharing the icon's constant state; with no
            // state or a null result, the icon itself is used.
            Drawable.ConstantState state = icon.getConstantState();
            Drawable iDrawable = null;

            if (state != null) {
                iDrawable = state.newDrawable();
            }

            if (iDrawable == null) {
                iDrawable = icon;
            }

            backgroundDrawable = iDrawable;
        }

        this.icon = icon;
        this.itemId = itemId;
        this.iconCopy = backgroundDrawable;

        SpannableStringBuilder title2 = new SpannableStringBuilder();
        // The span covers the whole appended title, so an empty title carries no visible text.
        title2.append(title, new RelativeSizeSpan(0.8F), 0);

        this.title = title2;
    }

    public final Drawable icon;

    @Override
    public final boolean equals(Object item) {

        if (this == item) {
            return true;
        }
        // Any Section with the same item id counts as equal, whatever its class.
        if (!(item instanceof Section)) {
            return false;
        }

        Section section = (Section) item;
        long id = section.getItemId();

        return this.itemId == id;
    }

    @Override
    public final int hashCode() {
        // Adds the id, folded by xoring its halves, to 31 times the Section hash.
        return super.hashCode() * 31 + (int) (itemId ^ (itemId >>> 32));
    }

    @Override
    public final CharSequence getTitle() {
        return title;
    }

    @Override
    public final long getItemId() {
        return itemId;
    }


    /** A copy of source under another item id (AppDrawerSection's star entry, id -1): same icon, title, background and layout. */
    public TextDrawableItem(TextDrawableItem source, long itemId) {
        this(source.icon, "", itemId, source.iconCopy, source.type, 0);
        // The delegated call built the title from ""; clearing and appending the source's title
        // copies its text together with its spans.
        this.title.clear();
        this.title.append(source.title);
    }
}
