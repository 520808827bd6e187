package app.launcher;

import java.util.List;

import b.Feed;

/**
 * A feed built through Feed's default-argument form without a comparator argument: mask bit 8
 * starts it with the empty list, bit 0x10 leaves it unsorted (FeedStore's grouped feed passes 24).
 */
public class ConsentPageBuilder extends Feed {
    public ConsentPageBuilder(ItemUpdater updater, int source, int kind, List items, int mask) {
        super(updater, source, kind, items, null, mask);
    }

    /** The page's widgets (its current items), as WidgetCreator and the page's presenters read them. */
    public final List<ResizableWidgetItem> getPageItems() {
        return (List<ResizableWidgetItem>) getCurrentItems();
    }
}
