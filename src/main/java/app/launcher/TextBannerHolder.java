package app.launcher;

import dralalio.launcher.R;

/**
 * The purchase screen's subscription banner (ViewSubOnlyYearly: mode 0, SubscriptionItem: mode 1): a sheet titled
 * for the mode over the Pro pitch, built with the state's details and the screen's repository (its model).
 */
public final class TextBannerHolder extends SimpleSheet {
    public final PurchaseDetails details;
    public final PurchaseRepository repository;
    public final int mode;

    public TextBannerHolder(PurchaseHost context, PurchaseDetails details, PurchaseRepository repository, int mode) {
        super(context, repository, mode == 0 ? R.string.pop_up_pro_benefit_title : R.string.purchase_special_offer,
                R.string.pro_bundle, null, null, false, 48);
        this.details = details;
        this.repository = repository;
        this.mode = mode;
    }
}
