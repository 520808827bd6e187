package app.launcher;

import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app: starts its launch activity in a fresh task, then ends the current process so
 * everything is rebuilt with the new settings.
 */
public final class Restarter {
    private Restarter() {
    }

    public static void restart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        Runtime.getRuntime().exit(0);
    }
}
