/*
 * Makes reflective members accessible by writing true into AccessibleObject's override flag
 * through sun.misc.Unsafe, and falls back to setAccessible when that path is unavailable or fails.
 * The Unsafe instance and the override field are looked up once per instance, at construction; if
 * either is null, the Unsafe path is skipped.
 */
package app.launcher;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Java 9 and later (Gson's UnsafeReflectionAccessor): sets AccessibleObject's override flag through
 * sun.misc.Unsafe, which module checks don't stop; without Unsafe it falls back to setAccessible.
 */
public final class ModernReflectionAccessor extends ReflectionAccessor {
    private static Class unsafeClass;
    /**
     * Initialized before overrideField, and sets the static unsafeClass as a side effect, so
     * unsafeClass is set whenever unsafe is non-null.
     */
    private final Object unsafe = getUnsafeInstance();
    private final Field overrideField = getOverrideField();

    @Override
    public final void makeAccessible(AccessibleObject accessibleObject) {
        if (!makeAccessibleWithUnsafe(accessibleObject)) {
            try {
                accessibleObject.setAccessible(true);
            } catch (SecurityException e) {
                // Reached only when the Unsafe path returned false and setAccessible was then
                // refused; the SecurityException is kept as the cause.
                throw new JsonIOException("Gson couldn't modify fields for " + accessibleObject
                        + "\nand sun.misc.Unsafe not found.\nEither write a custom type adapter,"
                        + " or make fields accessible, or include sun.misc.Unsafe.", e);
            }
        }
    }

    final boolean makeAccessibleWithUnsafe(AccessibleObject accessibleObject) {
        if (unsafe != null && overrideField != null) {
            try {
                Method getOffset = unsafeClass.getMethod("objectFieldOffset", Field.class);
                // The flag's offset inside any AccessibleObject, which lets putBoolean write it
                // straight onto the given object without an access check.
                long overrideOffset = (Long) getOffset.invoke(unsafe, overrideField);
                Method putBoolean = unsafeClass.getMethod("putBoolean", Object.class, long.class, boolean.class);
                putBoolean.invoke(unsafe, accessibleObject, overrideOffset, true);
                return true;
            } catch (Exception ignored) {
                // fall back to setAccessible
            }
        }
        // Any reflective failure above also ends here, so the caller tries setAccessible instead
        // of seeing an exception.
        return false;
    }

    private static Object getUnsafeInstance() {
        try {
            unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            return unsafeField.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static Field getOverrideField() {
        try {
            // Null when no field has this name, which turns the Unsafe path off for this instance.
            return AccessibleObject.class.getDeclaredField("override");
        } catch (Exception e) {
            return null;
        }
    }
}
