/*
 * Shared zero-argument Kotlin function that does no work and returns Unit.INSTANCE, for callers
 * that need a Function0 with no effect.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyValueSupplier extends Lambda implements Function0 {

    public static final EmptyValueSupplier INSTANCE = new EmptyValueSupplier();

    /**
     * The arity of 0 matches invoke, which takes no arguments.
     */
    public EmptyValueSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

}
