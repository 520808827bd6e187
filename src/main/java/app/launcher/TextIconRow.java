package app.launcher;

import android.view.View;

/**
 * A text-and-icon row of a selection list (HideAppsPreference: the pop-up editor's footers, a section's
 * add entry): its view type (0 plain, 28 indented), its content and its id; a tap runs the content's action.
 */
public abstract class TextIconRow extends LayoutItem {
    public final ItemContent content;

    /** Kotlin's defaults shape: the tag and the mask of the defaulted arguments are not kept. */
    public TextIconRow(int viewType, ItemContent content, long itemId, Object tag, int mask) {
        super(viewType, itemId);
        this.content = content;
    }

    /** The section the row is listed under: the one it was built in. */
    public Section getSection() {
        return content.container;
    }

    /** Whether a tap selects the row; not by default. */
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void bind(ItemClickData holder) {
        IconHeaderViewHolder row = (IconHeaderViewHolder) holder;
        row.headerText.setText(content.label);
        row.applyDrawable(content.icon, false);
    }

    @Override
    public void onBind(ItemInfo callbacks, ItemClickData holder, View view) {
        if (content.onClick != null) {
            content.onClick.invoke(callbacks, holder, view, null);
        }
    }
}
