package app.launcher;

import dralalio.launcher.R;

/**
 * The purchase screen's price banner (ContentItem state): the Pro pitch over the state's offers.
 */
public final class PriceItemViewHolder extends SimpleSheet {
    public final PurchaseDetails details;
    public final PurchaseRepository repository;

    public PriceItemViewHolder(PurchaseHost context, PurchaseDetails details, PurchaseRepository repository) {
        super(context, repository, R.string.pop_up_pro_benefit_title, R.string.pro_bundle, null, null, false, 48);
        this.details = details;
        this.repository = repository;
    }
}
