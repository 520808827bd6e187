package app.launcher;

/** The feed a refresh re-attaches (SettingsController.feedSource): its key and its shown label. */
public final class FeedSource {
    public final String key;
    public final String label;

    public FeedSource(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
