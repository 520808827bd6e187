package app.launcher;

/**
 * Shortcut helpers: whether a shortcut item opens a folder (its shortcut type is the folder type).
 */
public final class FolderUtils {
    /** The stored shortcut type of a folder shortcut, the type ShortcutRepository draws as a folder (type 2 is a Sesame shortcut, FabIconBinder). */
    public static final int TYPE_FOLDER = 3;

    private FolderUtils() {
    }

    public static boolean isFolder(DialogHandle handle) {
        return handle.type == TYPE_FOLDER;
    }
}
