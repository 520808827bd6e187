package app.launcher;

/**
 * Runnable that performs one of several actions on target and argument, selected by kind: 9 is
 * SerialExecutor3's task, 19 SignInHandler's result.
 */
public final class PostSessions implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PostSessions(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                SerialExecutor3 executor = (SerialExecutor3) this.target;
                try {
                    ((Runnable) this.argument).run();
                } finally {
                    // Runs even if the task throws, so the next queued task still starts.
                    synchronized (executor.lock) {
                        executor.scheduleNext();
                    }
                }
                return;
            }
            case 19:
                // A sign-in result posted on the host's handler: a failed sign-in is reported to its pending entry.
                ((SignInHandler) this.target).notifySignInFailed((AccountInfo2) this.argument);
                return;
            default:
                throw new IllegalStateException("PostSessions kind " + this.kind + " has no action here");
        }
    }
}
