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

    // The dots icon pack's settings for a plain context (IconRendererImpl's "~dots~" entries).
    public DotsSettings(Context context, IconPackInit lookState) {
        this.context = context;
        this.lookState = lookState;
    }

    /** A dots-pack icon: a filled circle in the color the task gives (LauncherQueryTask kinds 4/5). */
    public static android.graphics.drawable.Drawable getIconForShortcut(kotlin.jvm.functions.Function0 colorTask) {
        android.graphics.drawable.ShapeDrawable dot = new android.graphics.drawable.ShapeDrawable(new android.graphics.drawable.shapes.OvalShape());
        dot.getPaint().setColor((Integer) colorTask.invoke());
        return dot;
    }
}
