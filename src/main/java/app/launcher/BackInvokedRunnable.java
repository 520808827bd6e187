/*
 * Adapts a Runnable to the platform back-invoked callback, so a back gesture runs the stored
 * action.
 */
package app.launcher;

import android.window.OnBackInvokedCallback;

public final class BackInvokedRunnable implements OnBackInvokedCallback {
    public final int kind;
    public final Runnable action;

    public BackInvokedRunnable(Runnable runnable, int i) {
        this.kind = i;
        this.action = runnable;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // Every kind takes the default branch, so kind does not change what happens.
        switch (this.kind) {
            default:
                this.action.run();
                return;
        }
    }
}
