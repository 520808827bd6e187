/*
 * Holds one CloseListener and closes it once: close() marks the reference closed and runs the
 * current target outside the lock, and setTarget() waits for that run to finish, then closes a new
 * target at once if already closed.
 */
package app.launcher;

public final class ClosableReference {
    public boolean closed;
    public boolean inProgress;
    public CloseListener target;

    public final void setTarget(CloseListener listener) {
        synchronized (this) {
            boolean interrupted = false;
            // Waiting keeps a swap from racing a listener.close() still running in close(); an
            // interrupt is remembered and restored after the wait.
            while (this.inProgress) {
                try {
                    wait();
                } catch (InterruptedException unused) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            if (this.target == listener) {
                return;
            }
            this.target = listener;
            if (!this.closed) {
                return;
            }
        }
        listener.close();
    }

    public final void close() {
        CloseListener listener;
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // Cleared again on both paths below, even if the listener throws, so setTarget waiters
            // always wake.
            this.inProgress = true;
            listener = this.target;
        }
        if (listener != null) {
            try {
                listener.close();
            } catch (Throwable th) {
                synchronized (this) {
                    this.inProgress = false;
                    notifyAll();
                    throw th;
                }
            }
        }
        synchronized (this) {
            this.inProgress = false;
            notifyAll();
        }
    }
}
