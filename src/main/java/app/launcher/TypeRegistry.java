/*
 * Holds two process-wide maps, for instances and constructors, both empty at class load.
 */
package app.launcher;

import java.util.HashMap;

public abstract class TypeRegistry {
    public static final HashMap constructorsByKey;
    public static final HashMap instancesByKey;

    static {
        HashMap hashMap = new HashMap();
        instancesByKey = hashMap;
        constructorsByKey = new HashMap();
    }
}
