package app.launcher;

/**
 * The billing period of a Pro subscription product.
 */
public enum SubscriptionPeriod {
    MONTHLY,
    YEARLY
}
