package app.launcher;

import android.content.Intent;
import android.content.pm.LauncherApps;

/**
 * Reads the pin request (shortcut or app widget) a launcher's add-item activity is started with,
 * as LauncherApps.getPinItemRequest does; null when the intent carries none.
 */
public final class PinRequestUtils {
    private PinRequestUtils() {
    }

    public static LauncherApps.PinItemRequest fromIntent(Intent intent) {
        return intent.getParcelableExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST);
    }
}
