package app.launcher;

/**
 * A step posted to run after the current message (FirstStartDialog posts kind 12 once the setup screen is applied): kind
 * 12 dismisses the first-start dialog's state, which closes the dialog and plays its slide-out exit.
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
        // kind 12 is the only kind any file posts
        ((SearchDialogState) ((FirstStartDialog) target).state).dismiss();
    }
}
