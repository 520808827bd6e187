package app.launcher;

/**
 * The purchase screen's content state (PurchaseProActivity shows it with a PriceItemViewHolder): the offers and the
 * account it was loaded for, like OffersSection. `Service` is one purchasable service whose pro entries are loaded
 * (MapResultMapper).
 */
public final class ContentItem extends BillingState implements PurchaseDetails {
    public final Offers offers;
    public final AccountInfo userData;

    public ContentItem(Offers offers, AccountInfo userData) {
        this.offers = offers;
        this.userData = userData;
    }

    @Override
    public final Offers getOffers() {
        return offers;
    }

    @Override
    public final AccountInfo getUserData() {
        return userData;
    }

    /** One purchasable service (its product id) whose pro entries are loaded. */
    public static final class Service {
        public final String productId;

        public Service(String productId) {
            this.productId = productId;
        }
    }
}
