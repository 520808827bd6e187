package app.launcher;

import android.graphics.drawable.Drawable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An item of the launcher (an app, a shortcut, a widget, ...) under one user. Items are equal
 * when their keys are, whatever their labels or positions, so they are interchangeable in sets
 * and maps.
 */
public abstract class LauncherItem {
    private static final AtomicInteger idCounter = new AtomicInteger();

    public final PackageKey user;
    public final ItemId itemKey;
    public final String label;
    public final int index;
    /**
     * The shared atomic counter gives each instance a distinct id even when items are built on
     * several threads. The id plays no part in equals.
     */
    public final int uniqueId = idCounter.getAndIncrement();
    public long timestamp;
    public Drawable cachedIcon;

    public LauncherItem(PackageKey user, ItemId itemKey, String label, int index) {
        this.user = user;
        this.itemKey = itemKey;
        this.label = label;
        this.index = index;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isValid() {
        return true;
    }

    /** The id of the stored shortcut this item stands for; null for every other item. */
    public Long getShortcutId() {
        return null;
    }

    public final boolean hasShortcutId() {
        return getShortcutId() != null;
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
