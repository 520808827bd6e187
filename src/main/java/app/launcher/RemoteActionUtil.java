/*
 * Static helpers that forward to a RemoteAction's own getters and to setEnabled, plus a factory
 * that delegates to PlatformApiHelper. Each accessor dereferences its argument, so a null action
 * throws NullPointerException.
 */
package app.launcher;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public abstract class RemoteActionUtil {
    public static CharSequence getTitle(RemoteAction remoteAction) {
        return remoteAction.getTitle();
    }

    public static CharSequence getContentDescription(RemoteAction remoteAction) {
        return remoteAction.getContentDescription();
    }

    public static PendingIntent getActionIntent(RemoteAction remoteAction) {
        return remoteAction.getActionIntent();
    }

    public static boolean isEnabled(RemoteAction remoteAction) {
        return remoteAction.isEnabled();
    }

    /**
     * Changes the passed action in place and returns nothing.
     */
    public static void setEnabled(RemoteAction remoteAction, boolean z) {
        remoteAction.setEnabled(z);
    }

    public static Icon getIcon(RemoteAction remoteAction) {
        return remoteAction.getIcon();
    }

    public static RemoteAction createRemoteAction(
            Icon icon,
            CharSequence charSequence,
            CharSequence charSequence2,
            PendingIntent pendingIntent) {
        // doNothing always runs before the action is built.
        PlatformApiHelper.doNothing();
        // The arguments pass through in the same order they arrive.
        return PlatformApiHelper.createRemoteAction(icon, charSequence, charSequence2, pendingIntent);
    }
}
