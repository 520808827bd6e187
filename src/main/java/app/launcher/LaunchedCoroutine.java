/*
 * Coroutine that wraps a block taking itself as both receiver and completion. It is built
 * inactive, and onStart runs the block by dispatching the prepared continuation through the
 * context's interceptor.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class LaunchedCoroutine extends AbstractCoroutine {

	public final Continuation childScope;

	public LaunchedCoroutine(final CoroutineContext parentContext, final Function2 block) {
		super(parentContext, true, false);
		// The coroutine is created here but not started until onStart is called.
		this.childScope = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
	}

	@Override
	public final void onStart() {
		final Continuation childScope = this.childScope;
		try {
			// intercepted makes the first step run on the dispatcher, and resuming with Unit
			// begins the block. A throw is passed to CoroutineUtils.handleCoroutineException.
			DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(childScope), Unit.INSTANCE, null);
			return;
		} catch (Throwable tx) {
			CoroutineUtils.handleCoroutineException(this, tx);
			throw null;
		}
	}
}
