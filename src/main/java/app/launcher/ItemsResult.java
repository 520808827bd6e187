package app.launcher;

import java.util.List;

/**
 * What a section's buildItems() returns: the list items it built and the entries its state shows.
 */
public final class ItemsResult {
    public final List items;
    public final List entries;

    public ItemsResult(List items, List entries) {
        this.items = items;
        this.entries = entries;
    }
}
