/*
 * Holds a group of timestamped style items that share one owner, which is taken from the first
 * item.
 */
package app.launcher;

import java.util.ArrayList;

public final class Batch {
    public final StyleOwner owner;
    public final ArrayList items;

    public Batch(TimestampedStyle firstItem) {
        owner = firstItem.payload;
        // Starts with room for six items, and the first item is always present.
        items = new ArrayList(6);
        items.add(firstItem);
    }

    @Override
    public final String toString() {
        // Prints as "Mg(m=[...])" with the item list's own text form.
        return "Mg(" + "m=" + items + ')';
    }

    public static final EmptyMarker Companion = new EmptyMarker();
}
