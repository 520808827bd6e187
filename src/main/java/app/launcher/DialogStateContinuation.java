/*
 * A one-argument callback whose action depends on kind: it shows a search dialog, dismisses a
 * dialog after an error, or feeds a new item list to an app tile and schedules its refresh. The
 * target and argument fields are cast differently for each kind, so each kind must be constructed
 * with the object types its branch casts to.
 */
package app.launcher;

import androidx.lifecycle.LifecycleOwnerKt;
import dralalio.launcher.dialog.DialogManagerImpl;
import kotlin.Unit;

public final class DialogStateContinuation extends NumberedBase implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    // Kind 0 shows a dialog, kinds 1 and 2 dismiss it on error, any other kind refreshes a tile's list.
    @Override
    public final Object invoke(Object p0) {
        Unit coroutineSingletons2 = Unit.INSTANCE;
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                SearchDialogState state = (SearchDialogState) p0;
                DialogManagerImpl manager = (DialogManagerImpl) obj2;
                kotlinx.coroutines.Job previous = manager.state;
                // The previous job is captured and handed to DialogShowTask before the new job
                // replaces it in manager.state, so the new show task can refer to the earlier one.
                // The launch runs in the host's lifecycle scope.
                manager.state = CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope((WidgetHost) obj), null, (scope, completion) -> new DialogShowTask(previous, manager, (WidgetHost) obj, state).run((kotlin.coroutines.Continuation) completion), 3);
                return coroutineSingletons2;
            case 1:
                handleError((Throwable) p0);
                return coroutineSingletons2;
            case 2:
                handleError((Throwable) p0);
                return coroutineSingletons2;
            default:
                Iterable iterable = (Iterable) p0;
                AppTileView tileView = (AppTileView) obj2;
                // While a refresh is pending, incoming lists are dropped rather than queued.
                if (!tileView.isRefreshing) {
                    CoroutineContextHolder list = (CoroutineContextHolder) obj;
                    list.items = CoroutineContextHolder.convert(iterable);
                    if (!list.loaded) {
                        list.loaded = true;
                    }
                    // isRefreshing is set before the launch, so callbacks that arrive before it is
                    // cleared take the skip path. A disabled tile stores the list but schedules no
                    // refresh.
                    if (tileView.item.enabled) {
                        tileView.isRefreshing = true;
                        CoroutineUtils.launch(tileView.scope, null, new DelayedRefreshCoroutine(tileView, null), 3);
                    }
                }
                return coroutineSingletons2;
        }
    }

    public final void handleError(Throwable th) {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (i) {
            case 1:
                // Kind 1 passes the argument as a CoroutineContextHolder; any other kind reaching
                // here passes it as a DialogHost.
                DialogController.dismissDialog((DialogManagerImpl) obj, (CoroutineContextHolder) obj2, false, null, 4);
                return;
            default:
                DialogController.dismissDialog((DialogManagerImpl) obj, (DialogHost) obj2, false, null, 4);
                return;
        }
    }

    public DialogStateContinuation(Object obj, int i, Object obj2) {
        // Arity 1, matching invoke's single parameter.
        super(1);
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
