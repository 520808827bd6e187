package app.launcher;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class CancellationExceptionHandler extends ExceptionHandlerBase {

	@Override
	public final boolean handlesException(Throwable exception) {
		// A cancelled child is always treated as handled here; anything else defers to the parent.
		if (exception instanceof ChildCancelledException) {
			return true;
		} else {
			return this.isHandledByParent(exception);
		}
	}

	public CancellationExceptionHandler(Continuation parentScope, CoroutineContextLike parentContext) {
		super(parentScope, parentContext);
	}
}
