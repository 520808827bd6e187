package app.launcher;

import android.content.Context;

/**
 * What LauncherSuspendLambda kind 15 takes the AlarmManager service from: its context.
 */
public final class AlarmHost {
    public final Context context;

    public AlarmHost(Context context) {
        this.context = context;
    }
}
