package app.launcher;

/**
 * An item of the launcher (an app, a shortcut, a widget, ...) under one user. Items are equal
 * when their keys are, whatever their labels or positions, so they are interchangeable in sets
 * and maps.
 */
public abstract class LauncherItem {
    public final PackageKey user;
    public final ItemId itemKey;
    public final String label;
    public final int index;

    public LauncherItem(PackageKey user, ItemId itemKey, String label, int index) {
        this.user = user;
        this.itemKey = itemKey;
        this.label = label;
        this.index = index;
    }

    @Override
    public final int hashCode() {
        return itemKey.pack();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LauncherItem && itemKey.equals(((LauncherItem) other).itemKey);
    }

    @Override
    public String toString() {
        // The label is masked so logs never show it.
        return "Ii(l=***, i=" + itemKey + ")";
    }
}
