package app.launcher;

/** A request to (re)attach a feed (SettingsController.attachFeed): whether the user asked for it, and the feed's key and label. */
public final class FeedRequest {
    public final boolean manual;
    public final String key;
    public final String label;

    public FeedRequest(boolean manual, String key, String label) {
        this.manual = manual;
        this.key = key;
        this.label = label;
    }
}
