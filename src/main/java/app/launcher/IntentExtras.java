package app.launcher;

import android.content.Intent;
import android.os.Bundle;

/**
 * Intent extra checks: whether an extra is present with a value of the given type.
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static boolean hasExtra(Intent intent, String key, Class type) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }
        return type.isInstance(extras.get(key));
    }
}
