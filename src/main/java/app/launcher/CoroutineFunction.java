/*
 * Suspend lambda of two arguments whose body calls update() on the held LookItemAdapter and
 * completes with Unit; invoke first builds a fresh copy bound to the given continuation through
 * create and then runs that copy's body once.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that calls {@link LookItemAdapter#update()} and completes.
 */
public final class CoroutineFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineFunction(LookItemAdapter completion, Continuation continuation) {
        super(2, continuation);
        this.completion = completion;
    }

    public final LookItemAdapter completion;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CoroutineFunction(this.completion, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create copies the adapter reference into a new instance tied to p2, so each invoke runs
        // on its own instance rather than on this one.
        CoroutineFunction ref = (CoroutineFunction) this.create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        ref.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultHelper.throwOnFailure($result);
        this.completion.update();
        return Unit.INSTANCE;
    }
}
