/*
 * Function object of arity one that takes a FunctionInput and ignores it; the static instance lets
 * callers share one object.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument function whose result is always Unit.
 */
public final class ConstantFunction extends NumberedBase implements Function1 {
    public static final ConstantFunction instance = new ConstantFunction();

    public ConstantFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object objectType) {
        // The cast throws ClassCastException for an argument that is not a FunctionInput, although
        // the value is never used.
        FunctionInput input = (FunctionInput) objectType;
        return Unit.INSTANCE;
    }
}
