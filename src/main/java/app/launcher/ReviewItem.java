package app.launcher;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/** A review of the purchase screen without stars (reviews look 2): author, text and the author's letter avatar. */
public final class ReviewItem extends PurchaseTile {
    public ReviewItem(int id, String title, String subtitle, Drawable icon, boolean checked) {
        super(id, title, subtitle, icon, checked);
    }

    @Override
    public final PurchaseTile withChecked(boolean state) {
        return new ReviewItem(this.id, this.title, this.subtitle, this.icon, state);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.purchase_tile_review;
    }
}
