package app.launcher;

/**
 * Stand-in for the analytics SDK's consent task, which no registry serves: kind 1 turns
 * analytics collection on or off in the measurement service (the one kind the tree builds).
 */
public final class CollectionToggleTask extends BaseTask {
    public final boolean enabled;

    public CollectionToggleTask(AnalyticsCore core, boolean enabled, int kind) {
        super(core, false);
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown collection task kind " + kind);
        }
        this.enabled = enabled;
    }

    @Override
    public void execute() {
        core.data.setDataCollectionEnabled(enabled);
    }
}
