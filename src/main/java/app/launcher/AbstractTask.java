/*
 * Base for tasks tied to a host activity. The constructor derives two coroutine scopes from the
 * host's lifecycle scope and adds the task to the layout registry's listener list. cancel undoes
 * that registration, hands state to ServiceLocator.clear at once and queues a delayed release job
 * for pending.
 */
package app.launcher;

import androidx.lifecycle.LifecycleOwnerKt;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.CoroutineScope;

public abstract class AbstractTask implements PackChangeListener {

    public final WidgetHost owner;
    public final SearchDialogState dispatcher;
    public final CoroutineScope pending;
    public final LayoutState registry;
    public final DialogManager context;
    public final CoroutineScope state;
    public final BaseActivity2 parent;

    /**
     * host must be a BaseActivity2 and params.registry a DeviceProfile, or the casts here throw
     * ClassCastException.
     */
    public AbstractTask(WidgetHost host, SearchDialogState dispatcher, TaskParams params) {
        this.owner = host;
        this.dispatcher = dispatcher;
        // pending and state wrap the same lifecycle scope separately, so cancel can treat state at
        // once and pending after a delay.
        this.pending = CursorUtil.wrap(LifecycleOwnerKt.getLifecycleScope((BaseActivity2) host));
        this.state = CursorUtil.wrap(LifecycleOwnerKt.getLifecycleScope((BaseActivity2) host));
        this.parent = (BaseActivity2) host;
        this.context = params.context;
        this.registry = params.registry;
        ((DeviceProfile) this.registry).listeners.add(this);
    }

    /**
     * Removes the listener before touching either scope, undoing the constructor's registration.
     */
    public void cancel() {
        DeviceProfile registry = (DeviceProfile) this.registry;
        registry.listeners.remove(this);
        ServiceLocator.clear(this.state, null);
        int ticks = MillisValue.VALUE;
        TimeUnit unit = TimeUnit.SECONDS;
        // Release the pending holder after a 60 second delay.
        long delay = unit.toMillis(60);
        // The release job is launched inside pending itself and gets delay (60 × 1000 = 60000 ms)
        // and the scope it releases.
        CoroutineUtils.launch(this.pending, null, new ScopeReleaseJob(delay, this.pending, null), 3);
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Uses the DialogManager and search-dialog state captured at construction.
     */
    public final void scheduleRetry() {
        DialogController.dismissDialog(this.context, this.dispatcher, false, null, 4);
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onRegister(LayoutState layoutState) {
    }
}
