/*
 * Saves the user's analytics consent choice from a dialog and, when the user declines, starts a
 * follow-up opt-out coroutine. invoke receives the dialog sheet, the boolean choice and a
 * continuation. It builds a fresh task that shares the same ConsentState, stores the sheet and the
 * flag in that task's fields, and then runs invokeSuspend on it directly. invokeSuspend writes the
 * flag to preferences and launches AnalyticsOptOutTask in the state's scope only when the flag is
 * false.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AnalyticsOptInTask extends SuspendLambda implements DialogCallback {
    /**
     * Set by invoke on the new instance before invokeSuspend reads it.
     */
    public boolean analyticsEnabled;
    public SimpleDialogSheet status;
    public final ConsentState context;

    /**
     * The 3 passed to the superclass matches the three arguments taken by invoke.
     */
    public AnalyticsOptInTask(ConsentState consentState, Continuation continuation) {
        super(3, continuation);
        this.context = consentState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        SimpleDialogSheet simpleDialogSheet = this.status;
        boolean enabled = this.analyticsEnabled;
        ConsentState consentState = this.context;
        // The choice is stored whether it is true or false; only the false case triggers extra
        // work.
        PrefUtils.putBoolean(consentState.settings.getPreferences(), "dralalio.launcher.key.ANALYTICS", enabled);
        if (!enabled) {
            AnalyticsOptOutTask optOutTask = new AnalyticsOptOutTask(consentState, simpleDialogSheet, null);
            CoroutineUtils.launch(consentState.scope, null, optOutTask, 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object sheetArg, Object enabledArg, Object continuationArg) {
        SimpleDialogSheet simpleDialogSheet = (SimpleDialogSheet) sheetArg;
        boolean booleanValue = ((Boolean) enabledArg).booleanValue();
        Continuation continuation = (Continuation) continuationArg;
        // A new instance per call keeps this instance's fields from being overwritten by later
        // dialog results.
        AnalyticsOptInTask analyticsOptInTask = new AnalyticsOptInTask(this.context, continuation);
        analyticsOptInTask.status = simpleDialogSheet;
        analyticsOptInTask.analyticsEnabled = booleanValue;
        Unit unit = Unit.INSTANCE;
        analyticsOptInTask.invokeSuspend(unit);
        return unit;
    }
}
