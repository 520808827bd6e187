package app.launcher;

import java.lang.reflect.Array;

/** An array value with its component type (ArrayIterable): the array and how many elements it holds. */
public final class ArrayTypeInfo {
    public final Object array;

    public ArrayTypeInfo(Object array) {
        if (array == null || !array.getClass().isArray()) {
            throw new IllegalArgumentException("Not an array: " + array);
        }
        this.array = array;
    }

    public int size() {
        return Array.getLength(array);
    }

    public Object get(int index) {
        return Array.get(array, index);
    }
}
