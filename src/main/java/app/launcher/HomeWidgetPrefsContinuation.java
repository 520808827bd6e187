package app.launcher;

import android.content.SharedPreferences;
import android.view.View;

/**
 * One class serves both preference toggles, chosen by state; each invocation builds a fresh copy
 * carrying the same state before running the body.
 */
public final class HomeWidgetPrefsContinuation extends SuspendBlock implements TriFunction {
    public final boolean currentValue;
    public final SharedPreferences prefs;
    // 0 toggles the widget stack fill flag, 1 the clock/widget swap flag.
    public final int state;

    public HomeWidgetPrefsContinuation(boolean currentValue, SharedPreferences sharedPreferences, Resumable continuation) {
        super(3, continuation);
        this.state = 0;
        this.currentValue = currentValue;
        this.prefs = sharedPreferences;
    }

    /**
     * Argument order, not types alone, selects state 1; swapping the first two parameters picks
     * the other constructor.
     */
    public HomeWidgetPrefsContinuation(SharedPreferences sharedPreferences, boolean currentValue, Resumable continuation) {
        super(3, continuation);
        this.state = 1;
        this.prefs = sharedPreferences;
        this.currentValue = currentValue;
    }

    public final Object invoke(SimpleDialogSheet simpleDialogSheet, View view, Resumable continuation) {
        UnitResult result = UnitResult.result;
        int state = this.state;
        SharedPreferences sharedPreferences = this.prefs;
        boolean currentValue = this.currentValue;
        switch (state) {
            case 0:
                new HomeWidgetPrefsContinuation(currentValue, sharedPreferences, continuation).runBody(result);
                return result;
            default:
                new HomeWidgetPrefsContinuation(sharedPreferences, currentValue, continuation).runBody(result);
                return result;
        }
    }

    @Override
    public final Object runBody(Object stepResult) {
        UnitResult result = UnitResult.result;
        int state = this.state;
        SharedPreferences sharedPreferences = this.prefs;
        boolean currentValue = this.currentValue;
        switch (state) {
            case 0:
                ResultHelper.ensureNotNull(stepResult);
                // Stores the inverse of the value captured at construction, so a stale
                // currentValue writes the wrong toggle.
                AudioStreamMapper.putFlag(sharedPreferences, "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", !currentValue);
                return result;
            default:
                ResultHelper.ensureNotNull(stepResult);
                // apply writes asynchronously; a read right after may briefly see the old value.
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", !currentValue);
                edit.apply();
                return result;
        }
    }

    @Override
    public final Object invokeDispatch(Object sheet, Object view, Object continuation) {
        switch (this.state) {
            case 0:
                return invoke((SimpleDialogSheet) sheet, (View) view, (Resumable) continuation);
            default:
                return invoke((SimpleDialogSheet) sheet, (View) view, (Resumable) continuation);
        }
    }
}
