/*
 * Builds a label-and-icon row with a click action, placed in a section and marked selectable or
 * not. The public constructor takes a fresh id from IdGenerator and builds the content through
 * ItemFactory, then passes both to the private constructor.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

public final class HideAppsPreference extends TextIconRow {

    public final boolean selectable;

    public final Section section;

    public HideAppsPreference(String label, Drawable icon, SuspendFunction4 onClick, Section section, int iconSize, boolean selectable, ItemFactory itemFactory) {
        this(IdGenerator.nextId(), ItemFactory.create(itemFactory, 0, label, 0, icon, onClick, 5), section, iconSize, selectable);
    }

    // The content is built before the super call so that its section can serve as the fallback.
    private HideAppsPreference(long id, ItemContent content, Section section, int iconSize, boolean selectable) {
        super(iconSize, content, id, null, 8);
        this.selectable = selectable;
        // A null section falls back to the content's container.
        this.section = section == null ? content.container : section;
    }

    @Override
    public final Section getSection() {
        return section;
    }

    @Override
    public final boolean isSelectable() {
        return selectable;
    }
}
