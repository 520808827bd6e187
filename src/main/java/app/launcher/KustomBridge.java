package app.launcher;

import android.content.Context;

/**
 * Sends home-screen state (e.g. whether a media player is shown) to Kustom as variables, when
 * Kustom widget or wallpaper variables are enabled.
 */
public final class KustomBridge implements HomeStateObserver {
    public final Context context;
    public final Variables widgetVariables;
    public final Variables wallpaperVariables;

    public KustomBridge(Context context, Variables widgetVariables, Variables wallpaperVariables) {
        this.context = context;
        this.widgetVariables = widgetVariables;
        this.wallpaperVariables = wallpaperVariables;
    }

    /** One Kustom target (widget or wallpaper) and whether variables are sent to it. */
    public static final class Variables {
        public boolean enabled;

        public Variables(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
