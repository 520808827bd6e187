package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * A permission group's icon and label as PermissionGroupLoader reads them from the package manager
 * (a missing group gives no icon and the label "???"); the permission-required dialog shows them.
 */
public final class IconLabel {
    public final Drawable icon;
    public final CharSequence label;

    public IconLabel(Drawable icon, CharSequence label) {
        this.icon = icon;
        this.label = label;
    }
}
