/*
 * Suspend lambda that runs the source processor's info.process() inside a coroutine and returns
 * its result. invoke binds a new instance to the given continuation and runs the body with Unit,
 * and a SQLException thrown during processing is rethrown as a PrException.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.database.SQLException;

import dralalio.launcher.util.exception.PrException;

public final class ResultFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Processor source;

    public ResultFetchContinuation(Processor processor, Continuation continuation) {
        super(2, continuation);
        this.source = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, so processing never starts after an earlier
        // error.
        ResultHelper.throwOnFailure(obj);
        try {
            return this.source.info.process();
        } catch (SQLException e) {
            throw new PrException(1, e);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultFetchContinuation(this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultFetchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
