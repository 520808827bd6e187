package app.launcher;

/**
 * A row of the App table (see AppDao): one launchable activity of a package under one user. The
 * label, normalized label and icon are set after construction.
 */
public final class AppEntry {
    public int id;
    public String packageName;
    public String className;
    public long user;
    public int flags;
    public int iconColor;
    public long versionCode;
    public long installDate;
    public long addedToDbDate;
    public long lastUpdatedDate;
    public int usage;
    public int storeCat;
    public long categories;
    public int rank;
    /** Null when the app has no custom icon. */
    public Long customIconId;
    public String label;
    public String normalizedLabel;
    public byte[] icon;

    public AppEntry(int id, String packageName, String className, long user, int flags, int iconColor,
                    long versionCode, long installDate, long addedToDbDate, long lastUpdatedDate, int usage,
                    int storeCat, long categories, int rank, Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.iconColor = iconColor;
        this.versionCode = versionCode;
        this.installDate = installDate;
        this.addedToDbDate = addedToDbDate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.usage = usage;
        this.storeCat = storeCat;
        this.categories = categories;
        this.rank = rank;
        this.customIconId = customIconId;
    }

    /** The row as the app list query reads it: no rank column (0), label and normalized label set. */
    public AppEntry(int id, String packageName, String className, long user, int flags, int iconColor,
                    long versionCode, long installDate, long addedToDbDate, long lastUpdatedDate, int usage,
                    int storeCat, long categories, String label, String normalizedLabel, Long customIconId) {
        this(id, packageName, className, user, flags, iconColor, versionCode, installDate, addedToDbDate,
                lastUpdatedDate, usage, storeCat, categories, 0, customIconId);
        this.label = label;
        this.normalizedLabel = normalizedLabel;
    }

    /** When the app was last updated (the row's last_updated_date, epoch milliseconds). */
    public final long getTimestamp() {
        return lastUpdatedDate;
    }
}
