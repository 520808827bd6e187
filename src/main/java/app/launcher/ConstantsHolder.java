package app.launcher;

/**
 * Exposes the shared companion instance for implementers.
 */
public interface ConstantsHolder {
    public static final ConstantsCompanion Companion = ConstantsCompanion.INSTANCE;

    /** The user-facing description of a permission group (PermissionChecker). */
    CharSequence getGroupDescription(String group);
}
