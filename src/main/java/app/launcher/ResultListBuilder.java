package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list a search's result rows are built in, in order; {@code length} is how many it holds so far
 * (the first row added is marked as the first result). CollectionUtils.build gives the finished list.
 */
public final class ResultListBuilder {
    public final ArrayList<Object> items = new ArrayList<>();
    public int length;

    public void add(Object item) {
        this.items.add(item);
        this.length = this.items.size();
    }

    /** The rows built, read-only. */
    public List<Object> build() {
        return Collections.unmodifiableList(this.items);
    }
}
