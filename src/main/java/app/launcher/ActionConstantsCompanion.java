package app.launcher;

/**
 * The companion object of ActionConstants.
 */
public final class ActionConstantsCompanion {
    public static final ActionConstantsCompanion INSTANCE = new ActionConstantsCompanion();

    private ActionConstantsCompanion() {
    }
}
