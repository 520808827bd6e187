package app.launcher;

import android.content.Context;

/**
 * Relative-time text of an elapsed duration ("5 minutes ago"): the moment that long before now,
 * as ContentText words it.
 */
public final class RelativeTimeFormatter {
    private RelativeTimeFormatter() {
    }

    public static CharSequence formatAgo(Context context, long elapsedMillis) {
        return new ContentText(context, System.currentTimeMillis() - elapsedMillis).getText();
    }
}
