package app.launcher;

/**
 * What ShortcutOptions builds its Sesame shortcut items (ShortcutItem) with: the item parameters
 * and the loader of the shortcuts' icons (SesameIconLoader).
 */
public final class ShortcutFactory {
    public final ItemParams iconLoader;
    public final SesameIconLoader appLauncher;

    public ShortcutFactory(ItemParams iconLoader, SesameIconLoader appLauncher) {
        this.iconLoader = iconLoader;
        this.appLauncher = appLauncher;
    }
}
