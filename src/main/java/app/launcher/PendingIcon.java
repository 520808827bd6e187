package app.launcher;

/**
 * One icon of the selected icon pack that ShortcutRestoreHelper offers to apply: the pack's drawable
 * (by name and resolved id) and the app component it belongs to (package and class may be null),
 * with its position and match flag.
 */
public final class PendingIcon {
    public final IconPackResources pack;
    public final String drawableName;
    public final int drawableId;
    public final String packageName;
    public final String className;
    public final SheetFlags flags;

    public PendingIcon(IconPackResources pack, String drawableName, int drawableId, String packageName, String className, SheetFlags flags) {
        this.pack = pack;
        this.drawableName = drawableName;
        this.drawableId = drawableId;
        this.packageName = packageName;
        this.className = className;
        this.flags = flags;
    }
}
