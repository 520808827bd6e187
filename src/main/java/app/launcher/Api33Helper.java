package app.launcher;

import android.content.Intent;
import android.os.UserHandle;

/**
 * Android 13 forms of calls whose older form is deprecated there.
 */
public final class Api33Helper {
    private Api33Helper() {
    }

    /** The broadcast's user extra through the typed getParcelableExtra (API 33+). */
    public static UserHandle getUserExtra(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_USER, UserHandle.class);
    }
}
