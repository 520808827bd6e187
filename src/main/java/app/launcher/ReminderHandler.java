package app.launcher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReminderHandler extends Handler {
    public final Context context;
    public final ReminderHelper helper;

    @Override
    public final void handleMessage(Message msg) {
        // Only message code 1 is handled. All others are ignored.
        if (msg.what != 1) {
            return;
        }
        int requiredVersion = ServiceVersion.REQUIRED;
        ReminderHelper reminderHelper = this.helper;
        Context ctx = this.context;
        int times = reminderHelper.checkStatus(ctx, requiredVersion);
        AtomicBoolean flag = ServiceFlags.flag;

        // only these status codes get a notification
        if (times != 1 && times != 2 && times != 3 && times != 9) {
            return;
        }
        Intent intentBuildIntent = reminderHelper.buildIntent(times, ctx, "n");
        // With no intent, the notification is posted with a null PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing intent under request code 0.
        PendingIntent pendingIntentActivity = intentBuildIntent == null ? null
                : PendingIntent.getActivity(ctx, 0, intentBuildIntent, PendingIntentFlags.DEFAULT | PendingIntent.FLAG_UPDATE_CURRENT);
        reminderHelper.postNotification(ctx, times, pendingIntentActivity);
    }

    public ReminderHandler(ReminderHelper helper, Context context) {
        // A Handler needs a looper, so this falls back to the main looper when the calling thread
        // has none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.helper = helper;
        // The application context is held, so the handler does not keep an activity alive.
        this.context = context.getApplicationContext();
    }
}
