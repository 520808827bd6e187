package app.launcher;

public final class AnalyticsOptInTask extends SuspendTask implements TriFunction {
    public boolean analyticsEnabled;
    public SimpleDialogSheet status;
    public final ConsentState context;

    /**
     * The 3 passed to the superclass matches the three arguments taken by createAndRun.
     */
    public AnalyticsOptInTask(ConsentState consentState, TaskContinuation continuation) {
        super(3, continuation);
        this.context = consentState;
    }

    @Override
    public final Object reportAnalytics(Object obj) {
        // Rethrows when obj carries a failure instead of continuing with the stored state.
        ResultHelper.throwOnFailure(obj);
        SimpleDialogSheet simpleDialogSheet = this.status;
        boolean enabled = this.analyticsEnabled;
        ConsentState consentState = this.context;
        // The flag is stored whether analytics is turned on or off.
        AudioStreamMapper.putBoolean(consentState.settings.preferences, "dralalio.launcher.key.ANALYTICS", enabled);
        // The opt-out task is launched only when analytics is turned off.
        if (!enabled) {
            AnalyticsOptOutTask optOutTask = new AnalyticsOptOutTask(consentState, simpleDialogSheet, null);
            StringUtils.launch(consentState.scope, null, optOutTask, 3);
        }
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object createAndRun(Object sheetArg, Object enabledArg, Object continuationArg) {
        SimpleDialogSheet simpleDialogSheet = (SimpleDialogSheet) sheetArg;
        boolean booleanValue = ((Boolean) enabledArg).booleanValue();
        TaskContinuation continuation = (TaskContinuation) continuationArg;
        AnalyticsOptInTask analyticsOptInTask = new AnalyticsOptInTask(this.context, continuation);
        analyticsOptInTask.status = simpleDialogSheet;
        analyticsOptInTask.analyticsEnabled = booleanValue;
        UnitResult unit = UnitResult.INSTANCE;
        analyticsOptInTask.reportAnalytics(unit);
        return unit;
    }
}
