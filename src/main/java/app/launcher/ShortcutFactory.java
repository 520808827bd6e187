package app.launcher;

/**
 * What ShortcutOptions builds its Sesame shortcut items (ShortcutItem) with: the item parameters
 * and the loader of the shortcuts' icons.
 */
public final class ShortcutFactory {
    public final ItemParams iconLoader;
    public final ShortcutIconLoader appLauncher;

    public ShortcutFactory(ItemParams iconLoader, ShortcutIconLoader appLauncher) {
        this.iconLoader = iconLoader;
        this.appLauncher = appLauncher;
    }
}
