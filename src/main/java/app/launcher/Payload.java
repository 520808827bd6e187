package app.launcher;

/**
 * A value handed through the registry and callbacks (FieldSelectorFunction reads its value); as
 * a TimestampedStyle's payload it is the owner of the Batch the style starts.
 */
public final class Payload implements StyleOwner {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
