package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * One option row of a sheet, as NotificationBuilder builds it: its id, icon, the action it runs,
 * its priority, title and subtitle, and whether it is checked.
 */
public class NotificationData {
    public final long id;
    public final Drawable icon;
    public final LauncherAction action;
    public final int priority;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final boolean checked;

    public NotificationData(long id, Drawable icon, LauncherAction action, int priority, CharSequence title,
            CharSequence subtitle, boolean checked) {
        this.id = id;
        this.icon = icon;
        this.action = action;
        this.priority = priority;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
    }
}
