package app.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import dralalio.launcher.R;

/**
 * Registry type of the activity starter (ActivityNavigator is the one handed out), and the static
 * launch helper the app calls under this name: starts the intent with the given options, adding
 * FLAG_ACTIVITY_NEW_TASK from a context that is not an activity; a missing activity or a refused
 * launch throws to the caller of start (AppActionHandler.openItem's catch), and is logged and shown
 * as a toast by startActivity.
 */
public interface ActivityStarter {

    static boolean start(Context context, Intent intent, Bundle options) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent, options);
        return true;
    }

    /** R8's default-argument form of {@link #start}: the mask leaves out a trailing argument no caller passes. */
    static boolean startActivity(Context context, Intent intent, Bundle options, int mask) {
        try {
            return start(context, intent, options);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w("ActivityStarter", "Unable to launch " + intent, e);
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
