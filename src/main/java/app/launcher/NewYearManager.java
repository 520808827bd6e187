package app.launcher;

import java.util.Calendar;

/**
 * The New Year statistics special: the prompt tracker and the year the special is for (this year).
 */
public final class NewYearManager {
    public final Tracker tracker;
    public final int year;

    public NewYearManager(Tracker tracker) {
        this.tracker = tracker;
        this.year = Calendar.getInstance().get(Calendar.YEAR);
    }
}
