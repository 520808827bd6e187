package app.launcher;

import android.content.Context;

import core.ErrorDialogTask;

import dralalio.launcher.util.exception.BrException;
import dralalio.launcher.util.exception.ClientIsOutdatedException;
import dralalio.launcher.util.exception.ServerUnreachableException;

/**
 * Turns exceptions into dialogs: outdated client, unreachable server and retryable errors get
 * dedicated dialogs.
 */
public final class ErrorHandler
{
	public final Context context;
	public final ErrorReporter reporter;
	public final LocationCache onRetry;
	public final DiModuleE onFallback;
	public final ProStore onUnreachable;

	public ErrorHandler(Context context, ErrorReporter reporter, LocationCache onRetry, DiModuleE onFallback, ProStore onUnreachable)
	{
		this.context = context;
		this.reporter = reporter;
		this.onRetry = onRetry;
		this.onFallback = onFallback;
		this.onUnreachable = onUnreachable;
	}

	/**
	 * Causes are checked first, deepest one first, so a wrapped known error is handled as itself;
	 * returns false when no dialog was shown.
	 */
	public final boolean tryHandleError(Exception e, String accountUuid)
	{
		Throwable cause = e.getCause();
		if ((cause instanceof Exception) && tryHandleError((Exception) cause, accountUuid)) {
			return true;
		}

		if (e instanceof ClientIsOutdatedException) {
			OutdatedClientAction getErrorInfoProvider = (OutdatedClientAction) onFallback;
			ClientRefresh onReporterReady = new ClientRefresh(getErrorInfoProvider, 5);

			DialogController.showDialog(getErrorInfoProvider.reporter, onReporterReady);
		} else if (!(e instanceof ServerUnreachableException)
				&& (!(e instanceof BrException) || !((BrException) e).isRetryable())) {
			return false;
		} else {
			// The retry dialog depends on whether the device currently has internet.
			boolean internetAvailable = ((ApiClient) onRetry).isInternetAvailable();
			RetryDialogTask onReporterReady = new RetryDialogTask(internetAvailable, accountUuid, this);

			DialogController.showDialog(reporter, onReporterReady);
		}

		return true;
	}

	public final void handleError(Exception e, String accountUuid)
	{
		// first try to resolve the error being displayed with a dialog
		if (tryHandleError(e, accountUuid)) {
			return;
		}

		// else log and display an error dialog
		ErrorLogger.log(e);
		ErrorDialogTask onReporterReady = new ErrorDialogTask(accountUuid, this, e, 13);

		DialogController.showDialog(reporter, onReporterReady);
	}

	/** Same as handleError (RestorePurchasesCoroutine's failure path). */
	public final void onError(Exception e, String accountUuid)
	{
		handleError(e, accountUuid);
	}

	/** handleError under the name the membership sheet's plan change uses (ViewActionTask2). */
	public final void handle(Exception e, String accountUuid)
	{
		handleError(e, accountUuid);
	}

	// Reports a failed request started from the given action (its label): as handleError.
	public final void report(Exception e, String label)
	{
		handleError(e, label);
	}
}
