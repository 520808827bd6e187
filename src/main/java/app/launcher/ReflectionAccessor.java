/*
 * At class load, picks one way of making reflected members accessible: SDK levels below 9 get the
 * legacy accessor and later levels the modern one, shared through IMPL.
 */
package app.launcher;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {

    public static final ReflectionAccessor IMPL =
            VersionHolder.sdkInt < 9
                    ? new LegacyReflectionAccessor()
                    : new ModernReflectionAccessor();

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
