/*
 * Iterates over the elements of a SerialDescriptor from first to last, read-only. Mode 0 yields
 * each element's annotations and other modes yield each element's name. index counts the elements
 * still to be returned, and next turns it into a position by subtracting it from the element
 * count, so no separate cursor is kept.
 */
package app.launcher;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorIndexIterator implements Iterator, KMappedMarker {
    public final int switching_field;
    public final SerialDescriptor descriptor;
    /**
     * Starts at the element count and drops by one with each next, so it holds the number of
     * elements not yet returned.
     */
    public int index;

    public DescriptorIndexIterator(SerialDescriptor serialDescriptor, int i) {
        this.switching_field = i;
        this.descriptor = serialDescriptor;
        switch (i) {
            case 1:
                this.index = serialDescriptor.getElementsCount();
                return;
            default:
                this.index = serialDescriptor.getElementsCount();
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.switching_field) {
            case 0:
                // Iteration ends when index reaches 0, so a descriptor with no elements reports no
                // items from the start.
                if (this.index > 0) {
                    return true;
                }
                return false;
            default:
                if (this.index > 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        switch (this.switching_field) {
            case 0:
                SerialDescriptor serialDescriptor = this.descriptor;
                int caretePosition = serialDescriptor.getElementsCount();
                int i = this.index;
                // Position is count minus remaining; with 3 elements, index goes 3, 2, 1 and the
                // positions returned are 0, 1, 2.
                int indexBase = caretePosition - i;
                this.index = i - 1;
                return serialDescriptor.getElementAnnotations(indexBase);
            default:
                SerialDescriptor serialDescriptor2 = this.descriptor;
                int caretePosition2 = serialDescriptor2.getElementsCount();
                int i4 = this.index;
                int indexBase2 = caretePosition2 - i4;
                this.index = i4 - 1;
                return serialDescriptor2.getElementName(indexBase2);
        }
    }

    @Override
    public final void remove() {
        switch (this.switching_field) {
            case 0:
                // Both modes reject removal because the descriptor's elements are only read, never
                // changed.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
