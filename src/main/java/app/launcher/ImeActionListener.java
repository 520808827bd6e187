package app.launcher;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * Runs the action when the editor reports one of the given IME action ids; then returns
 * consume, so the keyboard's own handling is skipped when it is true.
 */
public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final int[] actionIds;
    public final boolean consume;
    public final Function0 action;

    public ImeActionListener(int[] actionIds, boolean consume, Function0 action) {
        this.actionIds = actionIds;
        this.consume = consume;
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (!ArraysKt.contains(this.actionIds, actionId)) {
            return false;
        }
        // A hardware key reports IME_NULL on its down and again on its up: the action runs on the down alone.
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            this.action.invoke();
        }
        return this.consume;
    }
}
