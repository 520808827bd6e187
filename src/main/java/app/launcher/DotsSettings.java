package app.launcher;

import android.content.Context;

/**
 * The notification-dots icon settings a dots preview draws with: the activity's context (for its
 * colors) and the look state (IconPackInit, cast to LookState for the night-mode context).
 */
public final class DotsSettings {
    public static final DotsSettingsCompanion Companion = new DotsSettingsCompanion();

    public final Context context;
    public final IconPackInit lookState;

    public DotsSettings(HostActivity host, IconPackInit lookState) {
        this.context = (Context) host;
        this.lookState = lookState;
    }
}
