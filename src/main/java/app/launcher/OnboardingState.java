/*
 * Dialog state whose execute calls the stored action with itself and the host and returns its
 * result; the continuation is unused.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class OnboardingState extends SearchDialogState {
    public final Function2 action;

    public OnboardingState(Function2 action) {
        this.action = action;
    }

    @Override
    public final Object execute(WidgetHost host, Continuation $completion) {
        return action.invoke(this, host);
    }
}
