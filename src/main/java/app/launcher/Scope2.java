package app.launcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The add-shortcut screen's presenter (ActionLambda 4/5): the scope its jobs run in, the package whose
 * header row is selected, and [refresh], which bumps [refreshes] so the list observing it is rebuilt.
 */
public class Scope2 {
    public final JobCallback scope;
    public PackageKey selectedKey;
    public final MutableStateFlow<Integer> refreshes = StateFlowKt.MutableStateFlow(0);

    public Scope2(JobCallback scope) {
        this.scope = scope;
    }

    public final JobCallback getScope() {
        return this.scope;
    }

    /** Tells the list's observers that the selection changed. */
    public final void refresh() {
        this.refreshes.setValue(this.refreshes.getValue() + 1);
    }

    /** What this presenter launched (LauncherQueryTask's last kind). */
    public final LaunchRegistry registry = new LaunchRegistry();
}
