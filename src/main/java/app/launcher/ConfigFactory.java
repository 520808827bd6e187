package app.launcher;

import android.content.Context;

public final class ConfigFactory {
    /**
     * Only mode 0 is accepted. Any other mode throws IllegalArgumentException.
     */
    public static CalendarEventTile create(Context context, ColorStore colorStore, CardParams params) {
        if (!(params.mode == 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return new CalendarEventTile(context, colorStore, params, params.tint, 0);
    }
}
