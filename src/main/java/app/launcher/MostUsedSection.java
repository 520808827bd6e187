package app.launcher;

import android.content.SharedPreferences;

/**
 * The most-used section's tutorial state (OnboardingViewLambda kind 21): the in-memory flag and the preferences it is
 * stored in.
 */
public final class MostUsedSection {
    public boolean showMostUsedTutorial;
    public final SharedPreferences prefs;

    public MostUsedSection(boolean showMostUsedTutorial, SharedPreferences prefs) {
        this.showMostUsedTutorial = showMostUsedTutorial;
        this.prefs = prefs;
    }
}
