package app.launcher;

/**
 * Observer of WidgetSettingsManager: told each time the set of home widgets (weather, battery,
 * calendar) changes, once per refresh.
 */
public interface TutorialListener {
    void onTimeChanged();
}
