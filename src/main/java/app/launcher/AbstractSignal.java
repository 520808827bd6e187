package app.launcher;

/**
 * A crash report's signal (name, code, address); Signal holds the values.
 */
public abstract class AbstractSignal {
}
