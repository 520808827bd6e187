package app.launcher;

import android.content.Context;

public final class ConfigFactory {
    /**
     * Only a one-day event (count 0) is accepted. Any other count throws IllegalArgumentException.
     */
    public static CalendarEventTile create(Context context, ColorStore colorStore, EventItem params) {
        if (!(params.count == 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return new CalendarEventTile(context, colorStore, params, params.id, 0);
    }
}
