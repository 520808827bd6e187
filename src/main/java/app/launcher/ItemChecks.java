package app.launcher;

/**
 * Checks on home items (the app options menu).
 */
public final class ItemChecks {
    private ItemChecks() {
    }

    // whether the shortcut carries a label of its own
    public static boolean hasLabel(DialogHandle handle) {
        String label = handle.getLabel();
        return label != null && !label.isEmpty();
    }
}
