/*
 * Stateless singleton function that fills a DialogBuilder with a message saying no calendars were
 * found, under the calendar-filter preference title.
 */
package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;

public final class NoCalendarsMessage extends NumberedBase implements Function1 {
    public static final NoCalendarsMessage INSTANCE = new NoCalendarsMessage();

    public NoCalendarsMessage() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder dialogBuilder = (DialogBuilder) obj;
        DialogController.setMessage(dialogBuilder, AudioStreamMapper.joinText(dialogBuilder, R.string.pref_calendar_filter, R.string.error_no_calendars_found), false, false, 6);
        // The flag is set after the message, and Unit is returned as the function result.
        dialogBuilder.featurePreview = true;
        return Unit.INSTANCE;
    }
}
