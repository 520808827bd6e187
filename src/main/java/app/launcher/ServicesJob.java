package app.launcher;

import android.database.Cursor;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.Set;

import dralalio.launcher.dialog.DialogManagerImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The calendar filter (BatchNotificationTask mode 0, once the calendar is ready): reads the device's calendars
 * (DialogContinuation kind 2 reads the rows) and shows the filter sheet (LauncherActionLambda kind 0) with the stored
 * selection checked; with no calendars, the no-calendars message (NoCalendarsMessage).
 */
public final class ServicesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppServices services;

    public ServicesJob(AppServices services, Continuation completion) {
        super(2, completion);
        this.services = services;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new ServicesJob(this.services, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ServicesJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        ArrayList calendars = new ArrayList();
        // Sorted by account, so one account's calendars sit together under one group title.
        Cursor cursor = this.services.context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{"_id", "calendar_displayName", "account_name", "calendar_color"}, null, null, "account_name");
        if (cursor != null) {
            try {
                new DialogContinuation(2, calendars).invoke(cursor);
            } finally {
                cursor.close();
            }
        }
        if (calendars.isEmpty()) {
            // No calendar on the device: the message says so instead of an empty sheet.
            ((DialogManagerImpl) this.services.dialogHost).show(NoCalendarsMessage.INSTANCE);
            return Unit.INSTANCE;
        }
        ArrayList selected = new ArrayList();
        Set<String> ids = this.services.preferences.getStringSet(CalendarFilterSaver.KEY_SELECTED_CALENDARS, null);
        if (ids != null) {
            for (String id : ids) {
                selected.add(Long.valueOf(id));
            }
        }
        ((DialogManagerImpl) this.services.dialogHost).showSheet(new LauncherActionLambda((Object) this.services, calendars, selected, selected, 0));
        return Unit.INSTANCE;
    }
}
