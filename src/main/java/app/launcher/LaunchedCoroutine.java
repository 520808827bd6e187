package app.launcher;

public final class LaunchedCoroutine extends Job {

	public final Continuation childScope;

	public LaunchedCoroutine(final CoroutineContextLike parentContext, final Function2 block) {
		super(parentContext, false);
		// The coroutine is created here but not started until run is called.
		this.childScope = ContinuationUtils.createCoroutine(this, this, block);
	}

	@Override
	public final void run() {
		final Continuation childScope = this.childScope;
		try {
			Resumer.resume(ContinuationUtils.intercepted(childScope), Unit.INSTANCE, null);
			return;
		} catch (Throwable tx) {
			CoroutineUtils.handleCoroutineException(this, tx);
			// handleCoroutineException is expected not to return; throw null only satisfies the
			// compiler's need for an exit.
			throw null;
		}
	}
}
