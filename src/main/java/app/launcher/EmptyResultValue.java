package app.launcher;

/**
 * The value EmptyResultFunction's binding creates: an object with no state of its own.
 */
public final class EmptyResultValue {
}
