package app.launcher;

public interface ActionConstants {
    /**
     * Shared constants are reached through this single companion instance.
     */
    public static final ActionConstantsCompanion Companion = ActionConstantsCompanion.INSTANCE;
}
