package app.launcher;

public final class AnalyticsResetTask extends BaseTask {
    public final AnalyticsCore owner;

    public AnalyticsResetTask(AnalyticsCore analyticsCore) {
        super(analyticsCore, true);
        this.owner = analyticsCore;
    }

    /**
     * Checks the analytics data is there before resetting it as of the task's time, so the check
     * happens before anything is cleared.
     */
    @Override
    public final void execute() {
        AnalyticsCore analyticsCore = this.owner;
        AnalyticsData analyticsData = analyticsCore.data;
        SchemaDatabase.checkNotNull(analyticsData);
        analyticsData.resetAnalyticsData(this.timestamp);
    }
}
