package app.launcher;

/**
 * A row of the CustomIcon table: the icon chosen for one item (its resource, package and class in
 * the icon source), the icon packs it came from and is used in, flag bits and when it was chosen.
 */
public final class ShortcutInfo2 {
    public final long id;
    public final ItemId itemId;
    public final String iconResourceName;
    public final String iconPackageName;
    public final String iconClassName;
    public final String sourceIppn;
    public final String launcherIppn;
    public final int flags;
    public final long timestamp;

    public ShortcutInfo2(long id, ItemId itemId, String iconResourceName, String iconPackageName, String iconClassName,
                         String sourceIppn, String launcherIppn, int flags, long timestamp) {
        this.id = id;
        this.itemId = itemId;
        this.iconResourceName = iconResourceName;
        this.iconPackageName = iconPackageName;
        this.iconClassName = iconClassName;
        this.sourceIppn = sourceIppn;
        this.launcherIppn = launcherIppn;
        this.flags = flags;
        this.timestamp = timestamp;
    }
}
