package app.launcher;

/**
 * A value handed through the registry and callbacks (FieldSelectorFunction reads its value).
 */
public final class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
