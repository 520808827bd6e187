package app.launcher;

/**
 * A stored shortcut row (Room table "ShortcutEntity"): an app shortcut (itemType 0), a legacy
 * install-shortcut intent (1), a Sesame shortcut (2) or a launcher-made shortcut (4). The callers
 * pass the leading columns plus R8's default-argument mask; columns past the given ones start at
 * their defaults.
 */
public final class ShortcutEntity {
    public int id;
    public String packageName;
    public String className;
    public long userSerial;
    public String shortcutType;
    public String intents;
    public String categories;
    public String label;
    public String normalizedLabel;
    public int flags;
    public byte[] iconBlob;
    public long lastChanged;
    public int itemType;
    public Long shortcutId;
    public int iconResId;
    public String iconSource;
    public String longLabel;
    public int rank;
    public int iconTint;
    public byte[] iconBitmapBlob;
    public int iconBitmapSize;
    public String iconCacheKey;
    public String extras;
    public Integer color;

    public ShortcutEntity(int id, String packageName, String className, long userSerial, String shortcutType, String intents, String categories, String label, String normalizedLabel, int flags, byte[] iconBlob, long lastChanged, int itemType, long shortcutId, int iconResId, String iconSource, String longLabel, int rank, int mask) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.userSerial = userSerial;
        this.shortcutType = shortcutType;
        this.intents = intents;
        this.categories = categories;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.flags = flags;
        this.iconBlob = iconBlob;
        this.lastChanged = lastChanged;
        this.itemType = itemType;
        // Only items made from a shortcut id (types 1 and 2) carry one; 0 means none.
        this.shortcutId = shortcutId != 0 ? Long.valueOf(shortcutId) : null;
        this.iconResId = iconResId;
        this.iconSource = iconSource;
        this.longLabel = longLabel;
        this.rank = rank;
    }
}
