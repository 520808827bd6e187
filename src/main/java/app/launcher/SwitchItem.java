package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * The options sheet's switch row (the media toggle): its action is MEDIA and checked is the
 * switch's state.
 */
public final class SwitchItem extends NotificationData {
    public SwitchItem(long id, Drawable icon, CharSequence title, CharSequence subtitle, boolean checked) {
        super(id, icon, LauncherAction.MEDIA, 0, title, subtitle, checked);
    }
}
