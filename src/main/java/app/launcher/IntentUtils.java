package app.launcher;

import android.content.Intent;
import android.os.Bundle;

/**
 * Intent helpers (a catch-all of statics). Its `startActivityFromView` is ViewUtils.startActivitySafely.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /**
     * Asks the system settings screen the intent opens to scroll to and highlight the item with this
     * key: the key goes both as a direct extra and inside the fragment-args bundle.
     */
    public static void highlightSettingsItem(Intent intent, String key) {
        Bundle bundle = new Bundle();
        bundle.putString(":settings:fragment_args_key", key);
        intent.putExtra(":settings:fragment_args_key", key);
        intent.putExtra(":settings:show_fragment_args", bundle);
    }
}
