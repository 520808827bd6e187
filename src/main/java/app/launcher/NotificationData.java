package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * One option row of a sheet, as NotificationBuilder builds it: its id, icon, the action it runs,
 * its priority (the ActionRequest it is), title and subtitle, and whether it is checked.
 */
public class NotificationData extends ActionRequest {
    public final Drawable icon;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final boolean checked;

    public NotificationData(long id, Drawable icon, LauncherAction action, int priority, CharSequence title,
            CharSequence subtitle, boolean checked) {
        super(action, id, priority);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
    }

    @Override
    public boolean isSameContent(Object other) {
        if (!super.isSameContent(other) || !(other instanceof NotificationData)) {
            return false;
        }
        NotificationData row = (NotificationData) other;
        return StringUtils.areEqual(title, row.title) && StringUtils.areEqual(subtitle, row.subtitle)
                && checked == row.checked && icon == row.icon;
    }
}
