/*
 * Shared two-argument function, reached through the single INSTANCE. It ignores its scope and
 * parameters and returns a new EmptyResultValue on every call.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

public final class EmptyResultFunction extends NumberedBase implements Function2 {

	public static final EmptyResultFunction INSTANCE;

	@Override
	public final Object invoke(final Object p1, final Object p2) {
		final Scope3 scope = (Scope3) p1;
		final ParametersHolder parameters = (ParametersHolder) p2;
		return new EmptyResultValue();
	}

	public EmptyResultFunction() {
		super(2);
	}

	static {
		INSTANCE = new EmptyResultFunction();
	}
}
