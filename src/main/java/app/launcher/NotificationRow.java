package app.launcher;

/**
 * One stored notification (table "Notification"): its key, package and user, when it was posted,
 * referenced and removed, the time-zone offset, its channel (id, parent id, name), importance,
 * sentiment (null when unrated), why it was removed, category, shortcut id and flags.
 */
public final class NotificationRow {
    public final String key;
    public final String packageName;
    public final long user;
    public final long postTime;
    public final long referenceTime;
    public final long removedTime;
    public final int timeZoneOffset;
    public final String channelId;
    public final String parentChannelId;
    public final String channelName;
    public final int importance;
    public final Integer sentiment;
    public final int removedReason;
    public final String category;
    public final String shortcutId;
    public final int flags;

    public NotificationRow(String key, String packageName, long user, long postTime, long referenceTime, long removedTime,
                           int timeZoneOffset, String channelId, String parentChannelId, String channelName, int importance,
                           Integer sentiment, int removedReason, String category, String shortcutId, int flags) {
        this.key = key;
        this.packageName = packageName;
        this.user = user;
        this.postTime = postTime;
        this.referenceTime = referenceTime;
        this.removedTime = removedTime;
        this.timeZoneOffset = timeZoneOffset;
        this.channelId = channelId;
        this.parentChannelId = parentChannelId;
        this.channelName = channelName;
        this.importance = importance;
        this.sentiment = sentiment;
        this.removedReason = removedReason;
        this.category = category;
        this.shortcutId = shortcutId;
        this.flags = flags;
    }
}
