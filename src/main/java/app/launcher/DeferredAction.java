package app.launcher;

/**
 * A step posted to run after the current message (FirstStartDialog posts kind 12 once the setup screen is applied): kind
 * 12 dismisses the first-start dialog's state, which closes the dialog and plays its slide-out exit; kind 10 (FabHintAnimator's
 * return of the tossed fab) puts the view back in its place before it fades in.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((android.view.View) target).setTranslationY(0f);
            return;
        }
        ((SearchDialogState) ((FirstStartDialog) target).state).dismiss();
    }
}
