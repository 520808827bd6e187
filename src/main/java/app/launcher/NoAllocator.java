/*
 * A Gson allocator that refuses every request with UnsupportedOperationException.
 */
package app.launcher;

public final class NoAllocator extends com.google.gson.internal.UnsafeAllocator {
    @Override
    public Object newInstance(Class clazz) {
        throw new UnsupportedOperationException("Cannot allocate " + clazz);
    }
}
