package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The growable LazyList (protobuf's LazyStringArrayList); frozen as an UnmodifiableLazyList view.
 */
public class LazyArrayList extends ArrayList implements LazyList {
    public LazyArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    public List makeImmutable() {
        return new UnmodifiableLazyList(this);
    }
}
