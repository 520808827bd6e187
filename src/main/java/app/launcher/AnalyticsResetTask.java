package app.launcher;

public final class AnalyticsResetTask extends BaseTask {
    public final AnalyticsCore owner;

    public AnalyticsResetTask(AnalyticsCore analyticsCore) {
        super(analyticsCore, true);
        this.owner = analyticsCore;
    }

    /**
     * Saves the analytics data before resetting it for this user, so the save happens before
     * anything is cleared.
     */
    @Override
    public final void resetAnalytics() {
        AnalyticsCore analyticsCore = this.owner;
        AnalyticsData analyticsData = analyticsCore.data;
        SchemaDatabase.save(analyticsData);
        analyticsData.resetAnalyticsData(this.userId);
    }
}
