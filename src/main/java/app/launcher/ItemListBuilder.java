package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a section's rows: each added item goes to both items (what the section lists) and
 * entries (every row shown, which callers may also fill directly); build() gives the entries.
 */
public final class ItemListBuilder {
    public final ArrayList items;
    public final ArrayList entries;

    public ItemListBuilder() {
        this(10);
    }

    public ItemListBuilder(int capacity) {
        this.items = new ArrayList(capacity);
        this.entries = new ArrayList(capacity);
    }

    public final void add(Object item) {
        items.add(item);
        entries.add(item);
    }

    public final List build() {
        return entries;
    }
}
