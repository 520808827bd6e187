package app.launcher;

import kotlin.sequences.Sequence;

public interface ItemSource extends Sequence {
    Sequence itemAt(int i);

    Sequence sliceFrom(int i);

    /** The source's first two items as a pair (either null when missing), for a one- or two-text row. */
    default android.util.Pair getPrimary() {
        java.util.Iterator it = iterator();
        Object first = it.hasNext() ? it.next() : null;
        Object second = it.hasNext() ? it.next() : null;
        return first == null && second == null ? null : new android.util.Pair(first, second);
    }
}
