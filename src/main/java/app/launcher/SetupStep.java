package app.launcher;

/**
 * Set-up prompts a home widget can raise until the user acts: enter a weather location, grant the
 * calendar permission.
 */
public enum SetupStep {
    ENTER_LOCATION,
    GRANT_CALENDAR_PERMISSION
}
