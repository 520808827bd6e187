package app.launcher;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * Read-only view of a LazyList (protobuf's UnmodifiableLazyStringList): reads go to the wrapped
 * list, changes throw UnsupportedOperationException.
 */
public class UnmodifiableLazyList extends AbstractList implements LazyList, RandomAccess {
    public final LazyList list;

    public UnmodifiableLazyList(LazyList list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public List makeImmutable() {
        return this;
    }
}
