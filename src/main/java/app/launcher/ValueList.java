package app.launcher;

import java.util.Iterator;
import java.util.List;

/**
 * A script block's values in order; iterating it gives their indices (0, 1, ...), get gives the value at one.
 */
public final class ValueList {
    public final List<ScriptValue> values;

    public ValueList(List<ScriptValue> values) {
        this.values = values;
    }

    public final Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < values.size();
            }

            @Override
            public Integer next() {
                return next++;
            }
        };
    }

    public final ScriptValue get(int index) {
        return values.get(index);
    }
}
