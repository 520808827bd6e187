/*
 * Obtains the Unsafe singleton once, when the class loads, and reads or writes an object's field
 * given its raw offset.
 */
package app.launcher;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Reads and writes an object field by its offset through sun.misc.Unsafe (the app's copy of
 * protobuf's UnsafeUtil).
 */
public final class UnsafeAccess {
    public static final Unsafe unsafe = loadUnsafe();

    private UnsafeAccess() {
    }

    private static Unsafe loadUnsafe() {
        try {
            // The singleton is read reflectively from Unsafe's private static field theUnsafe; the
            // null target works because the field is static.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("sun.misc.Unsafe is not available", e);
        }
    }

    /**
     * The argument order here is offset first, then target, the reverse of Unsafe's own (target,
     * offset).
     */
    public static Object getObject(long offset, Object target) {
        return unsafe.getObject(target, offset);
    }

    public static void putObject(long offset, Object target, Object value) {
        unsafe.putObject(target, offset, value);
    }
}
