package app.launcher;

import dralalio.launcher.R;

/**
 * The purchase screen's banner for offers that can't be shown (NotReadyOffers: mode 0, CannotLoadPurchaseDetails:
 * mode 1): the prices couldn't be loaded.
 */
public final class ErrorStateBanner extends SimpleSheet {
    public final PurchaseDetails details;
    public final PurchaseRepository repository;
    public final int mode;

    public ErrorStateBanner(PurchaseHost context, PurchaseDetails details, PurchaseRepository repository, int mode) {
        super(context, repository, 0, R.string.purchase_error_loading_prices,
                null, null, false, 48);
        this.details = details;
        this.repository = repository;
        this.mode = mode;
    }
}
