package app.launcher;

/**
 * Builds ShortcutRestoreHelper's PendingIcon entries: null when there is no drawable name or the
 * icon pack holds no drawable of that name.
 */
public final class PendingIconFactory {
    private PendingIconFactory() {
    }

    public static PendingIcon create(IconPackResources pack, String drawableName, String packageName, String className, SheetFlags flags) {
        if (drawableName == null || drawableName.length() == 0) {
            return null;
        }
        int id = pack.resources.getIdentifier(drawableName, "drawable", pack.packageName);
        if (id == 0) {
            return null;
        }
        return new PendingIcon(pack, drawableName, id, packageName, className, flags);
    }
}
