package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase records the entitlement {@link Processor} works from (its host): the records themselves, and
 * each one's order summary as a line (EnabledItemsCollector picks the removable ones, JoinLinesCoroutine joins
 * the lines).
 */
public final class RecordHost {
    private final ArrayList items = new ArrayList();

    /** The records, in the order they were added; callers read it and copy what they keep. */
    public ArrayList getItems() {
        return items;
    }

    /** Each record's order summary (RecordContract.describe), in the records' order. */
    public List<String> getLines() {
        ArrayList<String> lines = new ArrayList<>();
        for (Object item : items) {
            lines.add(((RecordContract) item).describe());
        }
        return lines;
    }
}
