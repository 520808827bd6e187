/*
 * Pairs a fixed header with a list of entries that can be replaced later.
 */
package app.launcher;

import java.util.List;

public final class ListHolder {
    public final HeaderItem header;
    public List entries;

    public ListHolder(HeaderItem headerItem, List list) {
        this.header = headerItem;
        this.entries = list;
    }
}
