/*
 * Fixes FlagValue's type to Boolean; the constructor only forwards to it.
 */
package app.launcher;

/**
 * A boolean FlagValue.
 */
public final class BooleanFlag extends FlagValue<Boolean> {

    public BooleanFlag(FlagFactory factory, String name, boolean defaultValue) {
        super(factory, name, defaultValue);
    }
}
