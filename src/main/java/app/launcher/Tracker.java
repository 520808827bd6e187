package app.launcher;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps which prompts are scheduled for which year (NewYearManager schedules its statistics prompt
 * for the current year).
 */
public final class Tracker {
    public final Map<LauncherPrompt, Integer> scheduled = new HashMap<>();

    public final void schedule(LauncherPrompt prompt, int year) {
        this.scheduled.put(prompt, year);
    }

    public final boolean isScheduled(LauncherPrompt prompt, int year) {
        Integer value = this.scheduled.get(prompt);
        return value != null && value == year;
    }
}
