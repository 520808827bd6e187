package app.launcher;

/**
 * Holds the calendar intent helper as its Kotlin companion object (OnboardingViewLambda kind 2 reads it).
 */
public final class CalendarLauncher {
    public static final CalendarIntents Companion = new CalendarIntents();
}
