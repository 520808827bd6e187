package app.launcher;

import dralalio.launcher.util.SwitchCaseException;

import launcher.PackageInfoBase;

/**
 * The launcher's built-in items by id (QuickAction's ids: search, calendar, voice, Google, lock
 * screen, Pro, settings, recently installed, ...), made from the registry's DatabaseDependencies:
 * the store's FolderSource and the app drawer's ItemResolver.
 */
public final class BuiltInItemSource implements FolderSource, ItemResolver {
    public final DatabaseDependencies dependencies;

    public BuiltInItemSource(DatabaseDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /** The built-in item with that id; null for an id no built-in item has. */
    @Override
    public PackageInfoBase getFolder(int id) {
        try {
            return new QuickAction(id, dependencies);
        } catch (SwitchCaseException unknownId) {
            return null;
        }
    }

    @Override
    public Object resolve(int id) {
        return getFolder(id);
    }
}
