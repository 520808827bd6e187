package app.launcher;

/**
 * Holder of the BackgroundWorker whose job OnboardingViewLambda's default action launches.
 */
public final class WorkerHost {
    public final BackgroundWorker worker;

    public WorkerHost(BackgroundWorker worker) {
        this.worker = worker;
    }
}
