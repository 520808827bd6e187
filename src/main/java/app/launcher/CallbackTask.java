/*
 * Runs a subclass's execute step as a Runnable. Any Exception it throws is passed to the error
 * handler, or dropped when there is none; Errors still propagate.
 */
package app.launcher;

public abstract class CallbackTask implements Runnable {
    public final ErrorHandler2 callback;

    public CallbackTask() {
        this.callback = null;
    }

    public CallbackTask(ErrorHandler2 callback) {
        this.callback = callback;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            if (callback != null) {
                callback.setException(e);
            }
        }
    }
}
