package app.launcher;

/**
 * Exposes the shared companion instance for implementers.
 */
public interface ConstantsHolder {
    public static final ConstantsCompanion Companion = ConstantsCompanion.INSTANCE;
}
