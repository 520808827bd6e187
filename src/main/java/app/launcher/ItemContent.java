package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * What a text-and-icon row shows and runs (ItemFactory.create's content, HideAppsPreference): its
 * label, icon, the action a tap runs, and the section it was built in (null: none).
 */
public final class ItemContent {
    public final String label;
    public final Drawable icon;
    public final SuspendFunction4 onClick;
    public final Section container;

    public ItemContent(String label, Drawable icon, SuspendFunction4 onClick, Section container) {
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.container = container;
    }
}
