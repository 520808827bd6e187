/*
 * Links an OkHttp call to a coroutine continuation. invoke ignores the Throwable it receives and
 * cancels the call. onFailure resumes the continuation with the I/O error, but only when the call
 * was not canceled.
 */
package app.launcher;

import java.io.IOException;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;

public final class CallFailureHandler implements Function1 {

	public final Call call;
	public final CancellableContinuation callback;

	@Override
	public final Object invoke(final Object p1) {
		final Throwable it = (Throwable) p1;
		try {
			((Call) this.call).cancel();
		} catch (Throwable ignored) {// Do nothing
		}
		return Unit.INSTANCE;
	}

	public CallFailureHandler(final Call call, final CancellableContinuation continuation) {
		this.call = call;
		this.callback = continuation;
	}

	public final void onFailure(final Call call, final IOException e) {
		// A canceled call, for example one canceled through invoke, is not reported, so the
		// continuation only receives failures of calls still running.
		if (call.isCanceled()) {
			return;
		}
		final CancellableContinuation continuation = this.callback;
		continuation.resumeWith(new Failure(e));
	}
}
