/*
 * A two-mode suspend lambda, run as a dialog callback with a sheet and view, that stores the
 * negation of the boolean captured at construction. The constructor chosen fixes the mode:
 * argument order (boolean, prefs) gives mode 0, which writes through PrefUtils, and (prefs,
 * boolean) gives mode 1, which edits the preferences directly. Each typed invoke builds a fresh
 * instance with the same captured values, runs its body at once and returns Unit.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HomeWidgetPrefsContinuation extends SuspendLambda implements DialogCallback {
    public final boolean currentValue;
    public final SharedPreferences prefs;
    // 0 toggles the widget stack fill flag, 1 the clock/widget swap flag.
    public final int state;

    public HomeWidgetPrefsContinuation(boolean currentValue, SharedPreferences sharedPreferences, Continuation continuation) {
        // Arity 3 matches the sheet, view and continuation arguments that invoke receives.
        super(3, continuation);
        this.state = 0;
        this.currentValue = currentValue;
        this.prefs = sharedPreferences;
    }

    public HomeWidgetPrefsContinuation(SharedPreferences sharedPreferences, boolean currentValue, Continuation continuation) {
        super(3, continuation);
        this.state = 1;
        this.prefs = sharedPreferences;
        this.currentValue = currentValue;
    }

    public final Object invoke(SimpleDialogSheet simpleDialogSheet, View view, Continuation continuation) {
        Unit result = Unit.INSTANCE;
        int state = this.state;
        SharedPreferences sharedPreferences = this.prefs;
        boolean currentValue = this.currentValue;
        switch (state) {
            case 0:
                // The copy runs synchronously with Unit as its step result, so the preference is
                // written before invoke returns; whatever invokeSuspend returns is discarded.
                new HomeWidgetPrefsContinuation(currentValue, sharedPreferences, continuation).invokeSuspend(result);
                return result;
            default:
                new HomeWidgetPrefsContinuation(sharedPreferences, currentValue, continuation).invokeSuspend(result);
                return result;
        }
    }

    @Override
    public final Object invokeSuspend(Object stepResult) {
        Unit result = Unit.INSTANCE;
        int state = this.state;
        SharedPreferences sharedPreferences = this.prefs;
        boolean currentValue = this.currentValue;
        switch (state) {
            case 0:
                // A failed step result is rethrown here, so nothing is written.
                ResultHelper.throwOnFailure(stepResult);
                // With currentValue true, false is stored, so repeated dialogs toggle from
                // whatever value the caller captured.
                PrefUtils.putBoolean(sharedPreferences, "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", !currentValue);
                return result;
            default:
                ResultHelper.throwOnFailure(stepResult);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", !currentValue);
                // apply updates the in-memory preferences at once and writes them to disk
                // asynchronously, without reporting failure.
                edit.apply();
                return result;
        }
    }

    @Override
    public final Object invoke(Object sheet, Object view, Object continuation) {
        // This generic entry point only casts the Object arguments, and both modes cast them the
        // same way; a wrong argument type fails with ClassCastException.
        switch (this.state) {
            case 0:
                return invoke((SimpleDialogSheet) sheet, (View) view, (Continuation) continuation);
            default:
                return invoke((SimpleDialogSheet) sheet, (View) view, (Continuation) continuation);
        }
    }
}
