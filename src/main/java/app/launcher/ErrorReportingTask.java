package app.launcher;

import dralalio.launcher.util.exception.ServerConnectionException;

/**
 * Reports a server connection error through the presenter's error reporter as a one-shot coroutine
 * body.
 */
public final class ErrorReportingTask extends SuspendLambda implements Function2 {
    public final ServerConnectionException error;
    public final TileSheetPresenter presenter;

    public ErrorReportingTask(TileSheetPresenter tileSheetPresenter, ServerConnectionException serverConnectionException, Continuation2 continuation2) {
        super(2, continuation2);
        this.presenter = tileSheetPresenter;
        this.error = serverConnectionException;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ErrorReportingTask(this.presenter, this.error, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for each call, so one instance is never run twice.
        return ((ErrorReportingTask) create(obj, (Continuation2) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before anything is reported.
        ResultChecks.throwOnFailure(obj);
        this.presenter.errorReporter.report(this.error, null);
        return UnitResult.INSTANCE;
    }
}
