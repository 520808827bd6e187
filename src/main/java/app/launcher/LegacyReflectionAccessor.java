/*
 * Lets later reflective reads, writes and calls skip Java's access checks on the given field,
 * method or constructor.
 */
package app.launcher;

import java.lang.reflect.AccessibleObject;

/**
 * Before Java 9: plain setAccessible(true) (Gson's PreJava9ReflectionAccessor).
 */
public final class LegacyReflectionAccessor extends ReflectionAccessor {
    @Override
    public final void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
