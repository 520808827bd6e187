package app.launcher;

import android.content.Context;

/**
 * The notification-dots icon settings a dots preview draws with: the context of the owner's host
 * view (for its colors) and the look state (IconPackInit, cast to LookState for the night-mode context).
 */
public final class DotsSettings {
    public static final DotsSettingsCompanion Companion = new DotsSettingsCompanion();

    public final Context context;
    public final IconPackInit lookState;

    public DotsSettings(WidgetHost owner, IconPackInit lookState) {
        this.context = owner.getHostView().getContext();
        this.lookState = lookState;
    }
}
