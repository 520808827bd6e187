/*
 * A coroutine block that fades one view to full opacity over 200 ms. invoke runs a fresh copy
 * built by create, and the body never suspends, so the fade is started within that one call.
 */
package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fades the card's next-event text in (it was laid out transparent).
 */
public final class FadeInTextTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;

    public FadeInTextTask(View view, Continuation completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new FadeInTextTask(this.view, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FadeInTextTask) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // The explicit zero delay clears any start delay an earlier animation left on this view's
        // animator, which keeps its settings between runs.
        this.view.animate().alpha(1f).setStartDelay(0L).setDuration(200L).start();
        return Unit.INSTANCE;
    }
}
