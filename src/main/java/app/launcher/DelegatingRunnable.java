/*
 * Adapts an Action to Runnable, so that run forwards to target.perform.
 */
package app.launcher;

public final class DelegatingRunnable implements Runnable {
    public final Action target;

    public DelegatingRunnable(Action target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.perform();
    }
}
