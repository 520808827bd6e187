package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The main button of a dialog whose only action is closing (ErrorDialogTask kind 11's "Okay"): DialogHost dismisses the
 * dialog after a button's callback has run, so the callback completes at once with Unit.
 */
public final class DismissAction implements DialogCallback {
    public final int kind;
    public final Continuation completion;

    public DismissAction(int kind, Continuation completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object context, Object view, Object continuation) {
        return Unit.INSTANCE;
    }
}
