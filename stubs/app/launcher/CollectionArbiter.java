package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for the crash-reporting SDK's data-collection state, which no registry serves: whether
 * reports may be collected (an explicit value, else the stored one, else the manifest's
 * {@code firebase_crashlytics_collection_enabled}, else on), and the completion that senders
 * wait on while collection is off. Nothing is sent.
 */
public final class CollectionArbiter {
    private static final String KEY = "firebase_crashlytics_collection_enabled";

    public final AppHandle app;
    public final Object lock = new Object();
    /** The explicit or resolved value; null when none was set. */
    public Boolean collectionEnabled;
    /** Whether the value came from the manifest. */
    public boolean fromManifest;
    public TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
    public boolean taskCompleted;

    public CollectionArbiter(AppHandle app) {
        this.app = app;
    }

    /** The crash-reporting SDK's preferences, where an explicit value is stored. */
    public SharedPreferences getPreferences() {
        app.ensureActive();
        return app.context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    }

    /** The manifest's value, or null when the manifest sets none. */
    public Boolean readManifestValue(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey(KEY)) {
                fromManifest = true;
                return metaData.getBoolean(KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No manifest to read: no value.
        }
        return null;
    }

    public boolean isEnabled() {
        Boolean value = collectionEnabled;
        if (value != null) {
            return value;
        }
        SharedPreferences preferences = getPreferences();
        if (preferences.contains(KEY)) {
            return preferences.getBoolean(KEY, true);
        }
        Boolean manifestValue = readManifestValue(app.context);
        return manifestValue == null || manifestValue;
    }
}
