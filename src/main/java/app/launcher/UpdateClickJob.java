/*
 * A coroutine body, written as a state machine, that awaits AppUpdateManager.runUpdate for one
 * offered update and then finishes with Unit. invoke makes a fresh copy through create and starts
 * it. invokeSuspend either returns the suspend marker or completes at once.
 */
package app.launcher;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The update tip's click (WallpaperPreviewTask kind 5, launched in the update manager's scope): runs the Play update
 * flow for the offered update (AppUpdateManager.runUpdate, which stores a dismissal).
 */
public final class UpdateClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppUpdateManager manager;
    public final AppUpdateInfo info;
    public final CardBuilder.Card card;
    /**
     * The resume point: 0 before the first run, 1 once runUpdate has been started.
     */
    public int label;

    public UpdateClickJob(AppUpdateManager manager, AppUpdateInfo info, CardBuilder.Card card, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.info = info;
        this.card = card;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateClickJob(this.manager, this.info, this.card, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation runs its own copy, so its label starts at 0; create does not use the
        // scope.
        return ((UpdateClickJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // The label is set before the call so that, if runUpdate suspends, the resume
                // carrying its result enters case 1.
                this.label = 1;
                Object done = this.manager.runUpdate(this.info, this);
                if (done == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            // Resumed after runUpdate suspended: a failed result is rethrown here, otherwise the
            // job completes.
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
