package app.launcher;

/**
 * A named constant's value in expressions (a Boolean or a BigDecimal).
 */
public final class ConstantValue {
    public final Object value;

    public ConstantValue(Object value) {
        this.value = value;
    }
}
