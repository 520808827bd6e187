package app.launcher;

/**
 * What a purchase screen state shows: its offers (null when there are none) and the account's data.
 */
public interface PurchaseDetails {
    Offers getOffers();

    AccountInfo getUserData();
}
