package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * The icon-pack shortcut sync's inputs (SettingsDispatcher kind 5): the icon pack mode (custom icons are looked up only
 * in the two auto modes) and the database they are read from.
 */
public final class ShortcutSyncJob {
    public final IconPackMode mode;
    public final Database database;

    public ShortcutSyncJob(IconPackMode mode, Database database) {
        this.mode = mode;
        this.database = database;
    }
}
