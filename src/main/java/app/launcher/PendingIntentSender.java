package app.launcher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sends a PendingIntent with activity options (API 23+: PendingIntent.send with options), as
 * NowPlayingHolder starts a media session's activity from the tapped view.
 */
public final class PendingIntentSender {
    private PendingIntentSender() {
    }

    public static void sendWithOptions(PendingIntent intent, Context context, Intent fillIn, Bundle options) throws PendingIntent.CanceledException {
        intent.send(context, 0, fillIn, null, null, null, options);
    }
}
