/*
 * Holds a function reference to Int.toString: invoke takes any Number, truncates it via intValue
 * and returns its decimal string, so 7.9 gives "7".
 */
package app.launcher;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ToStringFunction extends FunctionReferenceImpl implements Function1 {
    public static final ToStringFunction INSTANCE = new ToStringFunction();

    @Override
    public final Object invoke(Object obj) {
        return String.valueOf(((Number) obj).intValue());
    }

    public ToStringFunction() {
        super(1,
            Integer.TYPE,
            "toString",
            "toString()Ljava/lang/String;",
            0);
    }
}
