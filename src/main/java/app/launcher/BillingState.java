package app.launcher;

/**
 * The purchase screen's state (billing not ready, details not loadable, the offers to show);
 * PurchaseProActivity picks the view for each kind. PurchaseDetails gives its offers and user data.
 */
public abstract class BillingState {
}
