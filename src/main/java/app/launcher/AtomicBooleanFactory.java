package app.launcher;

import java.util.concurrent.atomic.AtomicBoolean;

/* Factory that creates a new AtomicBoolean on each call */
public final class AtomicBooleanFactory extends NumberedBase implements CancelListener {

	public static final AtomicBooleanFactory INSTANCE = new AtomicBooleanFactory();

	@Override
	public Object create() {
		// A fresh instance per call, so no flag state is shared between callers.
		return new AtomicBoolean();
	}

	public AtomicBooleanFactory() {
		// Arity 0: create takes no arguments.
		super(0);
	}
}
