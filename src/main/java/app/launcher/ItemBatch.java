/*
 * Holds a count alongside a list; the count is passed in, not taken from the list's size.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.List;

public final class ItemBatch {

    public final int count;
    public final List items;

    public ItemBatch(int count, ArrayList arrayList) {
        this.items = arrayList;
        this.count = count;
    }
}
