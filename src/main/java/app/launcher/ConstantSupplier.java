/*
 * Kotlin zero-arity lambda object usable wherever a Function0 is expected; super(0) records the
 * arity, and INSTANCE lets callers share one object.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-argument function that always returns Unit.INSTANCE.
 */
public final class ConstantSupplier extends Lambda implements Function0 {
    public static final ConstantSupplier INSTANCE = new ConstantSupplier();

    public ConstantSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
