package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The loading content's callback of a progress dialog (ErrorDialogTask kind 2, DialogBuilder.setLoadingContent): the
 * content is an indeterminate progress bar and the work runs in the dialog's owner (IconLoader.applyIconPack), which
 * dismisses the dialog when done, so the callback has nothing to add and returns at once.
 */
public final class ProgressAction implements DialogCallback {
    public final int kind;

    public ProgressAction(int kind, Continuation completion) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object completion) {
        return Unit.INSTANCE;
    }
}
