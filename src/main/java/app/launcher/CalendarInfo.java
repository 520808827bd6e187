package app.launcher;

/**
 * One calendar of the device's calendar provider: its colour, id, display name and account.
 */
public final class CalendarInfo {
    public final int color;
    public final long id;
    public final String displayName;
    public final String accountName;

    public CalendarInfo(int color, long id, String displayName, String accountName) {
        this.color = color;
        this.id = id;
        this.displayName = displayName;
        this.accountName = accountName;
    }
}
