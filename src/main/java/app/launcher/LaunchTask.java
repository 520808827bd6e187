/*
 * On each click, starts an ExecutionStepJob for the LookScreen and the activity in the activity's
 * lifecycle coroutine scope. As a result, the job is cancelled when that lifecycle is destroyed.
 */
package app.launcher;

import androidx.lifecycle.LifecycleOwnerKt;

public final class LaunchTask implements ClickListener {
    public final BaseActivity2 owner;

    @Override
    public final void onClick(ClickEvent clickEvent) {
        BaseActivity2 baseActivity2 = this.owner;
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(baseActivity2), null, new ExecutionStepJob(this.callback, baseActivity2, null), 3);
    }

    public LaunchTask(BaseActivity2 baseActivity2, LookScreen lookScreen) {
        this.owner = baseActivity2;
        this.callback = lookScreen;
    }

    public final LookScreen callback;
}
