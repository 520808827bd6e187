/*
 * Coroutine body that hands a captured server connection exception to the presenter's error
 * reporter, passing null as the second argument. The two-argument invoke builds a fresh copy bound
 * to the given continuation and runs it, so each launch gets its own instance.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import dralalio.launcher.util.exception.ServerConnectionException;

public final class ErrorReportingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServerConnectionException error;
    public final TileSheetPresenter presenter;

    public ErrorReportingTask(TileSheetPresenter tileSheetPresenter, ServerConnectionException serverConnectionException, Continuation continuation2) {
        super(2, continuation2);
        this.presenter = tileSheetPresenter;
        this.error = serverConnectionException;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ErrorReportingTask(this.presenter, this.error, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Continuation; create ignores the first argument and copies
        // only the presenter and the error.
        return ((ErrorReportingTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        this.presenter.errorReporter.report(this.error, null);
        return Unit.INSTANCE;
    }
}
