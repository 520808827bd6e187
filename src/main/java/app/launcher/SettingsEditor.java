package app.launcher;

/**
 * The write side of one store transaction (WidgetStateStore.loadItemsForPageAsync hands it to its callback;
 * DatabaseBackedTask.runMigration, the restore/rename/refresh lambdas write through it). The store's page load
 * supplies the implementation; each method stores, reads back or removes one row of that transaction.
 */
public interface SettingsEditor {
    /** Inserts a new item/shortcut row; returns what was stored. */
    Object add(Object entry);

    /** Inserts a new widget row (ScoreWidgetFunction); returns what was stored. */
    Object putEntry(Object entry);

    /** Rewrites a stored widget row (restore, resize). */
    Object update(WidgetRow row);

    /** The stored copy of the given item, or null. */
    Object findItem(Object item);

    /** The stored item for the given item/key, or null. */
    Object getItem(Object key);

    /** Removes the item stored under the key. */
    void delete(Object key);

    /** Writes one app row (AppListLoader's user migration). */
    void accept(AppEntry row);

    /** Inserts one new app row (SettingsDispatcher's app list refresh). */
    void addEntry(AppEntry entry);

    /** Inserts one new shortcut row. */
    void addRecord(ShortcutRecord record);

    /** Removes the item row stored under the id. */
    void removeItem(ItemId id);

    /** Writes one changed app row. */
    void applyEntry(AppEntry entry);

    /** Writes one changed shortcut row. */
    void saveRecord(ShortcutRecord record);

    /** Writes one changed item row. */
    void saveItem(Object item);

    /** Adds one item row; an ItemId queues its row's removal (a shortcut update's shortcut the system no longer has). */
    void addItem(Object item);

    /** The launcher's built-in items by id (the store's FolderSource): DialogContinuation re-adds them on an icon refresh. */
    FolderSource getItemSource();
}
