package app.launcher;

import android.os.Build;

/**
 * Icon rendering switches by platform level.
 */
public final class RenderFlags {
    /** Adaptive icons (AdaptiveIconDrawable, API 26) are split into layers over a background. */
    public static final boolean enableBackground = Build.VERSION.SDK_INT >= 26;

    private RenderFlags() {
    }
}
