package app.launcher;

/**
 * Told of each new purchase state (the screen and its locked content).
 */
public interface PurchaseStateListener {
    void onPurchaseStateChanged(BillingState state);
}
