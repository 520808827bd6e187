/*
 * Shows the Google Play services error notification when a queued message asks for it. On message
 * 1 the handler checks service availability for the stored application context, and only for a few
 * status codes does it build a resolution intent and post the library's error notification.
 */
package app.launcher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class ReminderHandler extends Handler {
    public final Context context;
    public final GoogleApiAvailability helper;

    @Override
    public final void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        if (msg.what != 1) {
            return;
        }
        int requiredVersion = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        GoogleApiAvailability reminderHelper = this.helper;
        Context ctx = this.context;
        int times = reminderHelper.isGooglePlayServicesAvailable(ctx, requiredVersion);

        // only these status codes get a notification
        if (times != 1 && times != 2 && times != 3 && times != 9) {
            return;
        }
        // The status code is passed through unchanged to the resolution lookup and later to the
        // ConnectionResult.
        Intent intentBuildIntent = reminderHelper.getErrorResolutionIntent(ctx, times, "n");
        // With no resolution intent the notification gets a null PendingIntent;
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras.
        PendingIntent pendingIntentActivity = intentBuildIntent == null ? null
                : PendingIntent.getActivity(ctx, 0, intentBuildIntent, PendingIntentFlags.IMMUTABLE_FLAG | PendingIntent.FLAG_UPDATE_CURRENT);
        reminderHelper.showErrorNotification(ctx, new ConnectionResult(times, pendingIntentActivity));
    }

    public ReminderHandler(GoogleApiAvailability helper, Context context) {
        // Uses the constructing thread's looper, falling back to the main looper on threads
        // without one.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.helper = helper;
        // Stores the application context so the handler does not hold a shorter-lived context such
        // as an activity.
        this.context = context.getApplicationContext();
    }
}
