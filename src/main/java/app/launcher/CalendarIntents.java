/*
 * Builds ACTION_VIEW intents whose data URI points the calendar provider at an instant in epoch
 * milliseconds; viewCalendarNow reads the current clock and hands it to viewCalendarAt.
 */
package app.launcher;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;

public final class CalendarIntents {

    public static Intent viewCalendarAt(long time) {

        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
        builder.appendPath("time");
        // The millisecond value becomes the final path segment, giving the provider's content URI
        // followed by /time/<millis>.
        ContentUris.appendId(builder, time);
        Uri uri = builder.build();

        return new Intent(Intent.ACTION_VIEW).setData(uri);
    }

    public static Intent viewCalendarNow(CalendarIntents expr) {

        Calendar now = Calendar.getInstance();
        long currentTime = now.getTimeInMillis();

        return viewCalendarAt(currentTime);
    }
}
