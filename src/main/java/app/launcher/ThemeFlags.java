package app.launcher;

import android.os.Build;

/** Platform theming capabilities: a view's background tint list (View.setBackgroundTintList) exists from API 21. */
public final class ThemeFlags {
    public static final boolean tintSupported = Build.VERSION.SDK_INT >= 21;

    private ThemeFlags() {
    }
}
