package app.launcher;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a Java class, the key that bindings and lookups use.
 */
public final class ClassKey {
    public static final ClassKey INSTANCE = new ClassKey();

    public static KClass of(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static KClass get(Class cls) {
        return of(cls);
    }

    public static KClass forClass(Class cls) {
        return of(cls);
    }

    public static KClass keyOf(Class cls) {
        return of(cls);
    }

    public static KClass create(Class cls) {
        return of(cls);
    }

    public static KClass toKClass(Class cls) {
        return of(cls);
    }
}
