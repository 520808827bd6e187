/*
 * Forwards lifecycle events from observed owners to a list of ActivityListener objects. visit
 * records the hash of the owner that starts and passes ResumeEvents with the list to
 * LazyHelper.addItem. It passes PauseEvents only when the stopping owner has that same hash.
 * awaitLifecycle suspends by adding an AwaitListener, which is removable on cancellation.
 */
package dralalio.launcher.model;

import app.launcher.ActivityListener;
import app.launcher.AwaitListener;
import app.launcher.LazyHelper;
import app.launcher.PauseEvents;
import app.launcher.ResumeEvents;
import app.launcher.SettingsDispatcher;
import app.launcher.Visitor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class HomeActivityLifecycleCallbacks implements Visitor {
    public final ArrayList listeners = new ArrayList();
    public int resumedHash;

    public final void addListener(ActivityListener listener) {
        // Duplicates, as judged by equals, are not added again.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public final Object awaitLifecycle(Continuation continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(
                IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        AwaitListener listener = new AwaitListener(this, cancellable);
        addListener(listener);
        cancellable.invokeOnCancellation(new SettingsDispatcher(this, 10, listener));
        // COROUTINE_SUSPENDED is returned as is so the caller suspends. Otherwise the value is
        // dropped and Unit is returned.
        Object result = cancellable.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
            return result;
        return Unit.INSTANCE;
    }

    @Override
    public final void visit(LifecycleOwner widget, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        ArrayList list = listeners;
        // In Lifecycle.Event's declared order, ordinal 1 is ON_START and ordinal 4 is ON_STOP.
        switch (ordinal) {
            case 1:
                resumedHash = widget.hashCode();
                LazyHelper.addItem(list, ResumeEvents.INSTANCE);
                break;
            case 4:
                if (widget.hashCode() == resumedHash)
                    LazyHelper.addItem(list, PauseEvents.INSTANCE);
                break;
            default:
        }
    }
}
