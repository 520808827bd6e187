package app.launcher;

/**
 * A value computed on each call to getValue (LongValueProvider's second kind: a long flag narrowed to int).
 */
public interface NullaryFunction {
    Object getValue();
}
