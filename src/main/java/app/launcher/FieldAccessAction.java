/*
 * Wraps one reflective field so that running the action turns off its Java access checks through
 * setAccessible(true); run always returns null.
 */
package app.launcher;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

public final class FieldAccessAction implements PrivilegedAction {
    public final Field field;

    public FieldAccessAction(Field field) {
        this.field = field;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        this.field.setAccessible(true);
        return null;
    }
}
