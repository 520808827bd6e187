/*
 * Shared function that resolves a TypedKey from a Scope3 and wraps it in a TypedResult.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

public final class TypeKeyedMapper extends NumberedBase implements Function2 {
    public static final TypeKeyedMapper INSTANCE = new TypeKeyedMapper();
    public TypeKeyedMapper() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object paramsHolder) {
        // Only the first argument is used, resolved by TypedKey's ClassKey with null for the other
        // parameters; the second argument is not read.
        return new TypedResult((TypedKey) ((Scope3) scope).resolve(null,
                ClassKey.of(TypedKey.class), null));
    }
}
