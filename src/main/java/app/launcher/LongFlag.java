/*
 * Holds a flag whose value is a long, passing its factory, name and default to FlagValue.
 */
package app.launcher;

/**
 * A long FlagValue.
 */
public final class LongFlag extends FlagValue<Long> {

    public LongFlag(FlagFactory factory, String name, long defaultValue) {
        super(factory, name, defaultValue);
    }
}
