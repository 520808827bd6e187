package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The pro pop-up's "use free version" button (SettingsDispatcher kind 16): runs the action the
 * sheet was opened with.
 */
public final class FreeVersionAction implements Function1 {
    public final Function0 action;
    public final int kind;

    public FreeVersionAction(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
