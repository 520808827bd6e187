package app.launcher;

/**
 * The user's Pro subscription as ProPurchaseManager.getSubscriptionType reports it: none, bought
 * outside Play, or a Play subscription of unknown (SUB_DEFAULT), monthly or yearly period.
 */
public enum SubscriptionType {
    // SettingsActionHandler's membership sheet reads the ordinal: 1 the yearly, 2 the monthly subscription
    NONE(false),
    SUB_YEARLY(true),
    SUB_MONTHLY(true),
    SUB_DEFAULT(true),
    EXTERNAL(false);

    /** A Play subscription (the membership sheet offers "manage on Google Play"). */
    public final boolean isGooglePlay;

    SubscriptionType(boolean isGooglePlay) {
        this.isGooglePlay = isGooglePlay;
    }
}
