package app.launcher;

/**
 * Follows the account's entitlement: ProBadgeTracker passes each purchase-state change on to the
 * listeners added to its {@code listeners}.
 */
public interface EntitlementListener {
    void onEntitlementChanged(Entitlement entitlement);
}
