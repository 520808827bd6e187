/*
 * Holds static switches fixed when the class loads: two are always on, and one is true only on API
 * level 28 or later.
 */
package app.launcher;

import android.os.Build;

public abstract class FeatureFlags4 {
    public static final boolean isApi28OrLater;
    public static final boolean useNewPalette;
    public static final boolean useNewTransitions;

    static {
        int i = Build.VERSION.SDK_INT;
        useNewTransitions = true;
        useNewPalette = true;
        isApi28OrLater = i >= 28;
    }
}
