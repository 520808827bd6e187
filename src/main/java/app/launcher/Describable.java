/*
 * Subclasses supply convert(); toString is fixed to the simple class name and
 * HashCodes.identityHex.
 */
package app.launcher;

public abstract class Describable {
    public abstract Object convert(Object objectC);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + HashCodes.identityHex(this);
    }
}
