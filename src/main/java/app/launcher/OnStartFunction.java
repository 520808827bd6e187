/*
 * A single shared Kotlin function reference that calls onStart on the Startable it is given.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnStartFunction extends FunctionReferenceImpl implements Function1 {
    public static final OnStartFunction INSTANCE = new OnStartFunction();

    /**
     * Fails with ClassCastException if the argument is not a Startable.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Startable) obj).onStart();
        return Unit.INSTANCE;
    }

    public OnStartFunction() {
        super(1, Startable.class, "onStart", "onStart()V", 0);
    }
}
