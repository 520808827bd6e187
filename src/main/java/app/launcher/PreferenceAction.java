package app.launcher;

/**
 * The credits row's action (LinkClickListener 5), built from the registry's three stores and handed to the page's
 * PreferenceQueue.
 */
public final class PreferenceAction {
    public final PrimaryState first;
    public final SettingsStore3 second;
    public final ExtraState third;

    public PreferenceAction(PrimaryState first, SettingsStore3 second, ExtraState third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
