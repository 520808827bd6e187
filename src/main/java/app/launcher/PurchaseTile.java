package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * A checkable tile of the purchase screen: its id, texts and icon, whether it is checked, and the
 * layout it is shown with. Tiles are immutable; toggling one builds a copy with withChecked. They are the rows of the
 * purchase screen's review section (type 4).
 */
public abstract class PurchaseTile extends BaseItem {
    public final int id;
    public final String title;
    public final String subtitle;
    public final Drawable icon;
    public final boolean checked;

    public PurchaseTile(int id, String title, String subtitle, Drawable icon, boolean checked) {
        super(id, 4);
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.checked = checked;
    }

    /** This tile with the given checked state and everything else unchanged. */
    public abstract PurchaseTile withChecked(boolean state);

    public abstract int getLayoutRes();

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }
}
