package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op callback; use INSTANCE rather than creating new copies.
 */
public final class UnitFunction extends Lambda implements Function1 {

    public static final UnitFunction INSTANCE = new UnitFunction();

    public UnitFunction() {
        super(1);
    }

    // Does nothing with the argument.
    @Override
    public final Object invoke(Object p1) {
        // Cast fails with ClassCastException if the argument is not a Response.
        okhttp3.Response it = (okhttp3.Response) p1;
        return Unit.INSTANCE;
    }
}
