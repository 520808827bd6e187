package app.launcher;

/**
 * Creates a web-link shortcut for a URI (ErrorDialogTask kind 9, run inside the store transaction): the provider of the
 * shortcut repository that prepares the new row.
 */
public final class ShortcutCreator {
    public final ThemeSettings2 repository;

    public ShortcutCreator(ThemeSettings2 repository) {
        this.repository = repository;
    }
}
