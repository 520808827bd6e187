package app.launcher;

import java.util.Set;

/**
 * One task's item-info change (TaskItemInfoNotifier): the keys of the added, updated and removed
 * items. Compared by value, so the store's rate limiter can tell a repeated change by its hash.
 */
public final class ItemChanges {
    public final Set<String> added;
    public final Set<String> updated;
    public final Set<String> removed;

    public ItemChanges(Set<String> added, Set<String> updated, Set<String> removed) {
        this.added = added;
        this.updated = updated;
        this.removed = removed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemChanges)) {
            return false;
        }
        ItemChanges changes = (ItemChanges) other;
        return CoroutineUtils.areEqual(added, changes.added) && CoroutineUtils.areEqual(updated, changes.updated)
                && CoroutineUtils.areEqual(removed, changes.removed);
    }

    @Override
    public int hashCode() {
        return (added.hashCode() * 31 + updated.hashCode()) * 31 + removed.hashCode();
    }
}
