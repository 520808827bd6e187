package app.launcher;

/**
 * Bridges a failure callback to the wrapped job.
 */
public final class ErrorHandlerCallback extends AbstractCallback implements ErrorCallback {
    public final ResultCallback callback;

    public ErrorHandlerCallback(Job2 job2) {
        this.callback = job2;
    }

    @Override
    public final Object invoke(Object obj) {
        onError((Throwable) obj);
        return UnitResult.INSTANCE;
    }

    @Override
    public final void onError(Throwable cause) {
        // The cause is not passed on; the wrapped job is completed with this handler's own job.
        Job2 job = getJob();
        ((Job2) this.callback).complete(job);
    }

    @Override
    public final boolean setException(Throwable cause) {
        // Cancels this handler's job with the given cause and returns whether that took effect.
        return getJob().cancel(cause);
    }
}
