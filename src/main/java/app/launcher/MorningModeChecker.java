package app.launcher;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Checks the morning mode notification channel ("morning-mode"): available means the system knows
 * the channel and it is not blocked, so its own settings page can be opened.
 */
public final class MorningModeChecker {
    public static final String CHANNEL_ID = "morning-mode";
    public final Context context;

    public MorningModeChecker(Context context) {
        this.context = context;
    }

    public final boolean isChannelAvailable() {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return false;
        }
        NotificationChannel channel = manager.getNotificationChannel(CHANNEL_ID);
        return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
