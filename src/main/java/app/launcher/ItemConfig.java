package app.launcher;

/**
 * The option a tutorial list item toggles (DragHandleTutorialItem): handed back to the item's
 * ResultListener with the proposed checked value; an enabled option gets the view type with the
 * drag handle (11 instead of 10).
 */
public class ItemConfig implements ResultDetails {
    public final boolean enabled;

    public ItemConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
