package app.launcher;

/**
 * A value handed out by a ValueProvider4; no caller reads members of it yet.
 */
public interface ProvidedValue {
}
