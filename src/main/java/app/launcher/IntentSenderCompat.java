package app.launcher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sends a pending intent with activity options (a notification action chip's intent, launched
 * from the clicked view).
 */
public final class IntentSenderCompat {
    private IntentSenderCompat() {
    }

    public static void send(PendingIntent intent, Context context, Intent fillIn, Bundle options)
            throws PendingIntent.CanceledException {
        intent.send(context, 0, fillIn, null, null, null, options);
    }
}
