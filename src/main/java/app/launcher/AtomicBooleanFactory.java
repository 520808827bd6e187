package app.launcher;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/* Factory that creates a new AtomicBoolean on each call */
public final class AtomicBooleanFactory extends NumberedBase implements Function0 {

	public static final AtomicBooleanFactory INSTANCE = new AtomicBooleanFactory();

	@Override
	public Object invoke() {
		// A fresh instance per call, so no flag state is shared between callers.
		return new AtomicBoolean();
	}

	public AtomicBooleanFactory() {
		// Arity 0: invoke takes no arguments.
		super(0);
	}
}
