package app.launcher;

import java.lang.reflect.Method;

/**
 * Throwable's addSuppressed method, looked up once by reflection; null where the platform has none.
 */
public final class ReflectionHolder {
    public static final Method addSuppressedMethod = findAddSuppressed();

    private ReflectionHolder() {
    }

    private static Method findAddSuppressed() {
        for (Method method : Throwable.class.getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (method.getName().equals("addSuppressed") && parameters.length == 1 && parameters[0] == Throwable.class) {
                return method;
            }
        }
        return null;
    }
}
