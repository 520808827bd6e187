package app.launcher;

/**
 * A value Limiter mode 19 orders by.
 */
public class LabeledValue {
    public final String value;

    public LabeledValue(String value) {
        this.value = value;
    }
}
