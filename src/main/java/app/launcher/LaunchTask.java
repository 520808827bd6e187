package app.launcher;

public final class LaunchTask implements PreferenceChangeListener {
    public final BaseActivity2 owner;

    @Override
    public final void onResult(ClickEvent clickEvent) {
        BaseActivity2 baseActivity2 = this.owner;
        CoroutineUtils.launch(LifecycleScopes.scopeOf(baseActivity2), null, new ExecutionStepJob(this.callback, baseActivity2, null), 3);
    }

    public LaunchTask(BaseActivity2 baseActivity2, LookScreen lookScreen) {
        this.owner = baseActivity2;
        this.callback = lookScreen;
    }

    public final LookScreen callback;
}
