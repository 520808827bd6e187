/*
 * A single shared instance whose private constructor stops other code creating more.
 */
package app.launcher;

/**
 * ConstantsHolder's companion object (ConstantsHolder.Companion).
 */
public final class ConstantsCompanion {
    public static final ConstantsCompanion INSTANCE = new ConstantsCompanion();

    private ConstantsCompanion() {
    }
}
