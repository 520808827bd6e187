package app.launcher;

/**
 * A package's header row in the add-shortcut preview list (ActionLambda 5's ShortcutPreviewHeaderHsi): clicking it
 * selects or clears its package [key].
 */
public class KeyHolder {
    public final PackageKey key;

    public KeyHolder(PackageKey key) {
        this.key = key;
    }
}
