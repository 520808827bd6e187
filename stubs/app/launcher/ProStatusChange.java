package app.launcher;

/**
 * Stand-in for the analytics SDK's set-user-property task, which no registry serves: sets the
 * user's Pro status ("HasPro", "CanceledPro", "NeverHadPro") as a user property on the
 * measurement service.
 */
public final class ProStatusChange extends BaseTask {
    public final String status;

    public ProStatusChange(AnalyticsCore core, String status) {
        super(core, false);
        this.status = status;
    }

    @Override
    public void execute() {
        core.data.setUserProperty("pro_status", status);
    }
}
