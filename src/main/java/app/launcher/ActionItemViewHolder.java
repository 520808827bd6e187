package app.launcher;

import dralalio.launcher.R;

/**
 * The purchase screen's offer banner (ProItem: mode 0, the pro offer; OffersSection: mode 1, the special offers).
 */
public final class ActionItemViewHolder extends SimpleSheet {
    public final PurchaseDetails details;
    public final PurchaseRepository repository;
    public final int mode;

    public ActionItemViewHolder(PurchaseHost context, PurchaseDetails details, PurchaseRepository repository, int mode) {
        super(context, repository, mode == 0 ? R.string.purchase_pro_unlock_feature : R.string.purchase_special_offer,
                R.string.pro_bundle, null, null, false, 48);
        this.details = details;
        this.repository = repository;
        this.mode = mode;
    }
}
