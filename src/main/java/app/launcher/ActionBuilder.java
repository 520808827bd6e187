package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * The shortcut refresh's inputs (SettingsDispatcher's default refresh branch): the repository provider (`target`), the
 * database (`first`), the users' callbacks (`primary`) and the store the app shortcuts are queried from (`count`).
 */
public final class ActionBuilder {
    public final ThemeSettings2 target;
    public final Database first;
    public final LoadCallbacks primary;
    public final IconStore count;

    public ActionBuilder(ThemeSettings2 target, Database first, LoadCallbacks primary, IconStore count) {
        this.target = target;
        this.first = first;
        this.primary = primary;
        this.count = count;
    }
}
