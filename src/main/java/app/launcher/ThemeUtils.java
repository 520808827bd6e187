/*
 * Re-applies a theme's styles against the current configuration of its resources.
 */
package app.launcher;

import android.content.res.Resources;

public abstract class ThemeUtils {

    public static void rebuildTheme(Resources.Theme t) {
        t.rebase();
    }
}
