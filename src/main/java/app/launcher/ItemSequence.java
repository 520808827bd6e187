package app.launcher;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/**
 * An icon pack's items as a sequence: walks the wrapped sequence lazily, each time it is iterated.
 */
public final class ItemSequence implements Sequence {
    public final Sequence source;

    public ItemSequence(Sequence source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
