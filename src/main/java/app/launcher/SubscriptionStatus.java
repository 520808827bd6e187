package app.launcher;

/**
 * Whether the user holds a Pro subscription (AppOptionsMenu's media option and event 11 read it).
 */
public interface SubscriptionStatus {
    boolean hasSubscription();
}
