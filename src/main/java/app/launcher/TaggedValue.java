/*
 * Immutable record pairing an index and a label with their owner.
 */
package app.launcher;

public final class TaggedValue {

    public final int index;
    public final String label;
    public final TagOwner owner;

    public TaggedValue(int newIndex, TagOwner newOwner, String newLabel) {
        index = newIndex;
        owner = newOwner;
        label = newLabel;
    }
}
