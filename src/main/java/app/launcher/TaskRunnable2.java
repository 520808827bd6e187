/*
 * Runnable whose run() acts on obj according to kind. Kind 0 finishes a view transition and tells
 * its holder, kind 1 reports a dialog dismissal, and any other kind activates a ToggleTarget.
 */
package app.launcher;

public final class TaskRunnable2
implements Runnable {
    public final int kind;
    public final Object obj;

    /**
     * obj must have the type matching kind, or run() throws ClassCastException.
     */
    public TaskRunnable2(int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ToggleTarget toggleTarget = (ToggleTarget)this.obj;
                toggleTarget.setActive(true);
                break;
            }
            case 1: {
                DismissTask dismissTask = (DismissTask)this.obj;
                dismissTask.listener.onDismiss(dismissTask.dialog);
                break;
            }
            case 0: {
                ViewAnimationListener viewAnimationListener = (ViewAnimationListener)this.obj;
                // The container finishes removing the view before the holder is told the
                // transition ended.
                viewAnimationListener.container.endViewTransition(viewAnimationListener.view);
                viewAnimationListener.holder.onTransitionEnd();
            }
        }
    }
}
