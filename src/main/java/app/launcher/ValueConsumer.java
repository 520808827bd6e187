package app.launcher;

/**
 * Takes a value handed on by a task or location client (SwitchConsumer).
 */
public interface ValueConsumer {
    void accept(Object value);
}
