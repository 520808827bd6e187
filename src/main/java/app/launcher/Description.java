/*
 * Base for objects whose text form comes entirely from describe, which toString returns.
 */
package app.launcher;

public abstract class Description extends BaseObject {
    public static final SerializerProvider Companion = new SerializerProvider();

    public abstract String describe();

    @Override
    public String toString() {
        return describe();
    }
}
