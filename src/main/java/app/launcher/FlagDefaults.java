/*
 * Abstract FlagBase subtype that exposes DEFAULT_FLAG, a constant set to zero.
 */
package app.launcher;

public abstract class FlagDefaults extends FlagBase {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
