package app.launcher;

import java.io.IOException;

public final class CallFailureHandler implements FunctionBase {

	public final CancelableCall call;
	public final Callback callback;

	@Override
	public final Object invoke(final Object p1) {
		final Throwable it = (Throwable) p1;
		// Cancel errors are swallowed so completion of the handler never throws.
		try {
			((RequestCall) this.call).cancel();
		} catch (Throwable ignored) {// Do nothing
		}
		return Unit.INSTANCE;
	}

	public CallFailureHandler(final RequestCall call, final CancellableContinuation continuation) {
		this.call = call;
		this.callback = continuation;
	}

	public final void onFailure(final RequestCall call, final IOException e) {
		// A canceled call already resolved the continuation, so resuming again here is skipped.
		if (call.canceled) {
			return;
		}
		final Callback continuation = this.callback;
		continuation.resume(new Failure(e));
	}
}
