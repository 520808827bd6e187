package app.launcher;

/**
 * What the launcher reads of a posted notification (NotificationItem): its title, package,
 * owner key, category and channel, importance (getSortOrder), and how it may be handled.
 */
public interface NotificationModel {
    CharSequence getTitle();

    String getPackageName();

    PackageKey getUserKey(Analytics analytics);

    String getCategory();

    String getChannelId();

    int getSortOrder();

    boolean isDismissible();

    Integer getIconResId();

    boolean isMessaging();

    boolean isTopPriority();

    boolean hasChannelId();

    boolean isGrouped();

    boolean isOngoing();
}
