/*
 * Implements ValueSource in two modes set by the constructor: the no-argument form keeps an empty
 * HashMap, and the list form keeps the list's first Segment. The Segment getters cast value, so
 * calling them on a type 0 holder throws ClassCastException.
 */
package app.launcher;

import java.util.HashMap;
import java.util.List;

/**
 * Type 0 holds an empty map and only answers {@link #isEmpty()}; type 1 wraps a single
 * {@link Segment} and remembers the last value passed to {@link #setIfChanged(float)}.
 */
public final class ValueHolder3 implements ValueSource {
    public final Object value;
    public final int type;
    public float lastValue;

    public ValueHolder3() {
        this.type = 0;
        this.value = new HashMap<>();
    }

    /**
     * An empty list throws IndexOutOfBoundsException; any entries after the first are ignored.
     */
    public ValueHolder3(List values) {
        this.type = 1;
        // Starts at -1 so the first setIfChanged call with any other value counts as a change.
        this.lastValue = -1f;
        this.value = (Segment) values.get(0);
    }

    @Override
    public final Segment getValue() {
        return (Segment) value;
    }

    @Override
    public final float getLength() {
        return ((Segment) value).getSize();
    }

    @Override
    public final float getOffset() {
        return ((Segment) value).getOffset();
    }

    @Override
    public final boolean isOutOfRange(float percentage) {
        // Ignores the percentage; the answer depends only on the segment's own validity.
        return !((Segment) value).isValid();
    }

    @Override
    public final boolean setIfChanged(float percentage) {
        // Returns false and stores the value when it differs from the last one, and true when it
        // repeats; after 0.5, another 0.5 gives true and 0.7 gives false.
        if (lastValue != percentage) {
            lastValue = percentage;
            return false;
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        switch (type) {
            case 0:
                // This class never adds to the map, so type 0 reports empty unless the map is
                // changed elsewhere.
                return ((HashMap<?, ?>) value).isEmpty();
            default:
                return false;
        }
    }
}
