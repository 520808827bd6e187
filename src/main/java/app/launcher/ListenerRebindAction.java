/*
 * A suspend lambda that, when run, asks NotificationListenerService.requestRebind to rebind the
 * notification listener component, named within the controller's app context. It never suspends
 * and returns Unit. create copies the controller into a fresh instance for each launch.
 */
package app.launcher;

import android.content.ComponentName;
import android.service.notification.NotificationListenerService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asks the system to rebind the launcher's notification listener: dots are on and access is
 * granted, but no listener is connected.
 */
public final class ListenerRebindAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationDotsController controller;

    public ListenerRebindAction(NotificationDotsController controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new ListenerRebindAction(this.controller, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListenerRebindAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // The ComponentName must name the listener service's class. Because that class is given
        // here as a string, renaming or moving the class is not caught at compile time.
        NotificationListenerService.requestRebind(new ComponentName(this.controller.appContext,
                "dralalio.launcher.notification.NotificationListener"));
        return Unit.INSTANCE;
    }
}
