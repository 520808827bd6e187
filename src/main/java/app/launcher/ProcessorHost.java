package app.launcher;

import java.util.ArrayList;

/**
 * What a {@link Processor} hosts: its report lines (JoinLinesCoroutine joins them) and its items
 * (EnabledItemsCollector picks the removable ones). Both start empty and are only read by them.
 */
public final class ProcessorHost {
    public final ArrayList lines = new ArrayList();
    public final ArrayList items = new ArrayList();

    public ArrayList getLines() {
        return this.lines;
    }

    public ArrayList getItems() {
        return this.items;
    }
}
