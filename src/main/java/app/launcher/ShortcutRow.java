/*
 * Holds one stored shortcut in fixed form for the readers of a snapshot. The constructor copies
 * its twelve arguments into the fields in order, and only iconColor stays writable because it is
 * filled in after the row is built.
 */
package app.launcher;

/**
 * The Shortcut table's columns that a launcher snapshot keeps; the icon color is set after
 * construction.
 */
public final class ShortcutRow {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final String shortcutId;
    public final String launchIntents;
    public final String label;
    public final String normalizedLabel;
    public final int flags;
    public final int type;
    public final int usage;
    /**
     * A Long rather than a long, so that it can hold null.
     */
    public final Long customIconId;
    /**
     * Not final, and left at 0 by the constructor until a caller sets it.
     */
    public int iconColor;

    public ShortcutRow(int id, String packageName, String className, long user, String shortcutId,
            String launchIntents, String label, String normalizedLabel, int flags, int type, int usage,
            Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.flags = flags;
        this.type = type;
        this.usage = usage;
        this.customIconId = customIconId;
    }
}
