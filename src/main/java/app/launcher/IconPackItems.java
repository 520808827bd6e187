/*
 * Pairs an icon pack's resources with its item list and exposes the items as a sequence wrapped in
 * an ItemSequence for callers that iterate over them.
 */
package app.launcher;

import java.util.List;
import kotlin.sequences.Sequence;

public final class IconPackItems {
    public final List items;
    public final IconPackResources source;

    public IconPackItems(IconPackResources source, List items) {
        this.source = source;
        this.items = items;
    }

    public final ItemSequence asSequence() {
        Sequence sequence = CollectionUtils.toSequence((Iterable) this.items);
        SequenceCompanion sequenceCompanion = SequenceCompanion.factory;
        return new ItemSequence(sequence);
    }
}
