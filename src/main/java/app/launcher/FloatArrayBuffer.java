/*
 * Growable float array where size counts the valid elements; getTarget hands back a copy trimmed
 * to that count.
 */
package app.launcher;

import java.util.Arrays;

public final class FloatArrayBuffer extends Counter {
    public float[] data;
    public int size;

    public FloatArrayBuffer(float[] data) {
        this.data = data;
        this.size = data.length;
        // Ensures room for at least 10 floats without changing size: a 3-element array grows to
        // max(6, 10) = 10, an 8-element one to 16.
        setCount(10);
    }

    @Override
    public final void setCount(int capacity) {
        float[] floatArray = this.data;
        // Only grows, never shrinks; capacity at least doubles and size is left as it is.
        if (floatArray.length < capacity) {
            int targetSize = Math.max(floatArray.length * 2, capacity);
            float[] newSize = Arrays.copyOf(this.data, targetSize);
            this.data = newSize;
        }
    }

    @Override
    public final Object getTarget() {
        float[] trimmedArray = Arrays.copyOf(this.data, this.size);
        return trimmedArray;
    }

    @Override
    public final int getCount() {
        return this.size;
    }
}
