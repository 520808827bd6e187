/*
 * Extends PurchaseTile with a rating and two extra drawables, and binds to the rated review
 * layout. withChecked returns a new instance that copies every field except the enabled flag,
 * which takes the given state. The current tile is never changed.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/**
 * Purchase tile shown with the rated review layout.
 */
public final class PurchaseReviewTile extends PurchaseTile {
    public final static PurchaseReviewTileCompanion Companion = new PurchaseReviewTileCompanion();
    public final int rating;
    public final Drawable ratingIcon;
    public final Drawable badgeIcon;

    public PurchaseReviewTile(int id, String title, String subtitle, Drawable icon, boolean enabled, int rating, Drawable ratingIcon, Drawable badgeIcon) {
        super(id, title, subtitle, icon, enabled);
        this.rating = rating;
        this.ratingIcon = ratingIcon;
        this.badgeIcon = badgeIcon;
    }

    /**
     * The given state goes into the constructor's enabled slot, while id, texts, icon, rating and
     * both drawables are copied unchanged.
     */
    @Override
    public final PurchaseTile withChecked(boolean state) {
        return new PurchaseReviewTile(this.id, this.title, this.subtitle, this.icon, state, this.rating, this.ratingIcon, this.badgeIcon);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.purchase_tile_review_rated;
    }
}
