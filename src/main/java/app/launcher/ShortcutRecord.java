package app.launcher;

/**
 * A row of the Shortcut table. The icons and their colors are set after construction. The callers
 * that build and refresh a row (ShortcutRepository) set its fields, so they are not final.
 */
public final class ShortcutRecord {
    public int id;
    public String packageName;
    public String className;
    public long user;
    public String shortcutId;
    public String launchIntents;
    public String categories;
    public String label;
    public String originalLabel;
    public String normalizedLabel;
    public int flags;
    public byte[] originalIcon;
    public long timeStamp;
    public int type;
    public int fallbackAppId;
    public int appId;
    public int usage;
    public String iconRes;
    public String longLabel;
    public int rank;
    public Long customIconId;
    public byte[] icon;
    public byte[] iconNotBadged;
    public int originalIconColor;
    public int iconColor;

    public ShortcutRecord(int id, String packageName, String className, long user, String shortcutId,
            String launchIntents, String categories, String label, String originalLabel, String normalizedLabel,
            int flags, byte[] originalIcon, long timeStamp, int type, int fallbackAppId, int appId, int usage,
            String iconRes, String longLabel, int rank, Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.categories = categories;
        this.label = label;
        this.originalLabel = originalLabel;
        this.normalizedLabel = normalizedLabel;
        this.flags = flags;
        this.originalIcon = originalIcon;
        this.timeStamp = timeStamp;
        this.type = type;
        this.fallbackAppId = fallbackAppId;
        this.appId = appId;
        this.usage = usage;
        this.iconRes = iconRes;
        this.longLabel = longLabel;
        this.rank = rank;
        this.customIconId = customIconId;
    }

    /**
     * R8's default-argument form of the constructor (the callers' `ShortcutEntity`): mask bits are the
     * primary constructor's parameter positions left at their defaults, and the parameters the callers
     * never pass (originalLabel 8, usage 16, customIconId 20) always are. Defaults: null, 0.
     */
    public ShortcutRecord(int id, String packageName, String className, long user, String shortcutId,
            String launchIntents, String categories, String label, String normalizedLabel, int flags,
            byte[] originalIcon, long timeStamp, int type, int fallbackAppId, int appId, String iconRes,
            String longLabel, int rank, int mask) {
        this(id, packageName, className, user, shortcutId, launchIntents, categories, label, null,
                normalizedLabel, flags, (mask & 2048) != 0 ? null : originalIcon, timeStamp, type,
                fallbackAppId, appId, 0, iconRes, (mask & 262144) != 0 ? null : longLabel,
                (mask & 524288) != 0 ? 0 : rank, null);
    }
}
