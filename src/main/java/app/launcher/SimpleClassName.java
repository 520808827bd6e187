package app.launcher;

import kotlinx.coroutines.DebugStringsKt;

/**
 * The simple class name of an object, as its text.
 */
public final class SimpleClassName {
    public final Object target;

    public SimpleClassName(Object target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return DebugStringsKt.getClassSimpleName(target);
    }
}
