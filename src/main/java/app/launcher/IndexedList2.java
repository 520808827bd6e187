/*
 * Presents a subclass's getCount and getItem as a mutable List: size reports getCount, and
 * remove(i) only returns getItem(i).
 */
package app.launcher;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class IndexedList2 extends AbstractList implements List, KMutableList {
    public abstract int getCount();

    public abstract Object getItem(int i);

    @Override
    public final Object remove(int i) {
        return getItem(i);
    }

    @Override
    public final int size() {
        return getCount();
    }
}
