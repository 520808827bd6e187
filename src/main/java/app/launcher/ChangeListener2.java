package app.launcher;

/**
 * Follows the account repository ({@link ModelProvider}); added to its {@code app} listeners.
 */
public interface ChangeListener2 {
    /** The account's entitlement changed (a missing account reports an entitlement with every flag false). */
    void onPurchaseStateChanged(Entitlement entitlement);

    /** The account changed (null when signed out); entitlementChanged tells whether its entitlement changed too. */
    void onStateChanged(AccountInfo accountInfo, boolean entitlementChanged);
}
