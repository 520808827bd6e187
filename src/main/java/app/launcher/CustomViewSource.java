/*
 * Computes a value for a notification entry, chosen by style: 0 builds a ContentState from the
 * entry's context, template and extras; any other style answers whether it counts as media or
 * custom-view content.
 */
package app.launcher;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CustomViewSource extends Lambda implements Function0 {
    public final int style;
    public final NotificationItem builder;

    public CustomViewSource(NotificationItem notificationEntry, int i) {
        super(0);
        this.style = i;
        this.builder = notificationEntry;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        int i = this.style;
        NotificationItem notificationEntry = this.builder;
        switch (i) {
            case 0:
                return new ContentState(notificationEntry, notificationEntry.context, notificationEntry.template, notificationEntry.extras);
            default:
                // A MediaStyle template or the transport category is enough to return true without
                // looking at extras.
                if (!CoroutineUtils.areEqual(notificationEntry.template, "android.app.Notification$MediaStyle") && !CoroutineUtils.areEqual(notificationEntry.category, "transport")) {
                    Bundle bundle = notificationEntry.extras;
                    // Otherwise true needs a media session in extras or the custom view flag; with
                    // neither, e.g. an empty bundle, the result is false.
                    if (bundle.get("android.mediaSession") == null) {
                        z = false;
                        if (bundle.getBoolean("android.contains.customView", false)) {
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
