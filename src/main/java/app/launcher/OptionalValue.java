package app.launcher;

/**
 * An optional value (Guava's Optional, whose constructor isn't open to subclasses outside it):
 * OptionalPresent holds one.
 */
public abstract class OptionalValue {
    public abstract boolean isPresent();

    public abstract Object get();
}
