package app.launcher;

/**
 * The user's Pro subscription as ProPurchaseManager.getSubscriptionType reports it: none, bought
 * outside Play, or a Play subscription of unknown (SUB_DEFAULT), monthly or yearly period.
 */
public enum SubscriptionType {
    NONE(false),
    EXTERNAL(false),
    SUB_DEFAULT(true),
    SUB_MONTHLY(true),
    SUB_YEARLY(true);

    /** Whether the subscription is managed on Google Play (the manage-membership page's Play row). */
    public final boolean isGooglePlay;

    SubscriptionType(boolean isGooglePlay) {
        this.isGooglePlay = isGooglePlay;
    }
}
