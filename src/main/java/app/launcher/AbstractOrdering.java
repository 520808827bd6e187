/*
 * Declares an abstract comparator that also acts as a RecyclerView list update callback, where
 * change events drive swaps.
 */
package app.launcher;

import androidx.recyclerview.widget.ListUpdateCallback;
import java.util.Comparator;

public abstract class AbstractOrdering implements Comparator, ListUpdateCallback {
    @Override
    public abstract int compare(Object obj, Object obj2);

    public abstract boolean equivalent(Object obj, Object obj2);

    public abstract boolean isStrictlyLess(Object obj, Object obj2);

    public abstract void swap(int i, int i2);

    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public void onChanged(int i, int i2, Object obj) {
        // The change payload is ignored; the position and count go straight to swap as its two
        // arguments.
        swap(i, i2);
    }

    public Object combine(Object obj, Object obj2) {
        return null;
    }
}
