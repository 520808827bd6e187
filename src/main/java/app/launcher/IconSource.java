/*
 * Base for items that carry a label and load their drawable icon.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

public abstract class IconSource extends BaseItem {
    public final String label;

    public IconSource(String str) {
        this.label = str;
    }

    public abstract Drawable loadIcon(ChangeListener changeListener);
}
