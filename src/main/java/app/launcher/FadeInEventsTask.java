/*
 * A coroutine block that fades two calendar event views to full opacity, one after the other.
 * invoke runs a fresh copy built by create, and the body never suspends, so both fades are started
 * within that one call.
 */
package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fades the calendar card's two event rows in, the second a little after the first.
 */
public final class FadeInEventsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View first;
    public final View second;

    public FadeInEventsTask(View first, View second, Continuation completion) {
        super(2, completion);
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new FadeInEventsTask(this.first, this.second, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FadeInEventsTask) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // The zero delay clears any delay left on this view's reused animator. The second row
        // starts 100 ms later, so with 200 ms each the pair ends at 300 ms and the two overlap
        // from 100 to 200 ms.
        this.first.animate().alpha(1f).setStartDelay(0L).setDuration(200L).start();
        this.second.animate().alpha(1f).setStartDelay(100L).setDuration(200L).start();
        return Unit.INSTANCE;
    }
}
