package app.launcher;

/**
 * The user's Pro subscription as ProPurchaseManager.getSubscriptionType reports it: none, bought
 * outside Play, or a Play subscription of unknown (SUB_DEFAULT), monthly or yearly period.
 */
public enum SubscriptionType {
    NONE,
    EXTERNAL,
    SUB_DEFAULT,
    SUB_MONTHLY,
    SUB_YEARLY
}
