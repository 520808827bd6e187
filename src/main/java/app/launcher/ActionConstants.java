package app.launcher;

public interface ActionConstants {
    /**
     * Shared constants are reached through this single companion instance.
     */
    public static final ActionConstantsCompanion Companion = ActionConstantsCompanion.INSTANCE;

    /** Whether the Sesame integration is on (AppShortcutItem offers the Sesame config entry only then). */
    boolean isSesameEnabled();

    /** The launcher's own user-profile holder (an ItemHolderImpl). */
    ItemHolder getItemHolder();
}
