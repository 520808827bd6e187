package app.launcher;

import android.content.ComponentName;

/**
 * One stored row of the Widget table (LauncherSnapshot reads them in id order); alignment is set
 * after construction. A restore moves a row onto its new widget id and ORs restore bits into its
 * flags (LauncherActionLambda), so those two are not final.
 */
public final class WidgetRow {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final long timeStamp;
    public int widgetId;
    public final String label;
    public final String normalizedLabel;
    public final int width;
    public final int height;
    public int flags;
    public int alignment;
    /** The widget's cell and span on its page as a move/resize sets them (SettingsActionHandler's widget edit). */
    public int x, y, spanX, spanY;

    public WidgetRow(int id, String packageName, String className, long user, long timeStamp, int widgetId,
                     String label, String normalizedLabel, int width, int height, int flags) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.timeStamp = timeStamp;
        this.widgetId = widgetId;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    /** The widget's provider component (HomeScreen matches its package against a session's app). */
    public ComponentName getProvider() {
        return new ComponentName(packageName, className);
    }
}
