package app.launcher;

import android.os.Build;

/**
 * Guards the API 31 edge effect: check throws below Android 12, where EdgeEffect has no
 * AttributeSet constructor and no pull distance.
 */
public final class EdgeEffectSupport {
    private EdgeEffectSupport() {
    }

    public static void check() {
        if (Build.VERSION.SDK_INT < 31) {
            throw new UnsupportedOperationException("EdgeEffect(Context, AttributeSet) needs API 31, have " + Build.VERSION.SDK_INT);
        }
    }
}
