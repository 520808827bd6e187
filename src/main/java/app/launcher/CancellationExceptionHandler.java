/*
 * Scope coroutine that treats a ChildCancelledException from a child as handled: it returns true
 * without cancelling itself. Any other exception cancels this coroutine through cancelImpl, and
 * that result is returned.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class CancellationExceptionHandler extends ScopeCoroutine {

	@Override
	public final boolean childCancelled(Throwable exception) {
		if (exception instanceof ChildCancelledException) {
			return true;
		} else {
			return this.cancelImpl$kotlinx_coroutines_core(exception);
		}
	}

	public CancellationExceptionHandler(Continuation parentScope, CoroutineContext parentContext) {
		super(parentContext, parentScope);
	}
}
