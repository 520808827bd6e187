package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * joinToString's transform for stored text lists: each value as its text.
 */
public final class StringTransform implements Function1 {
    public static final StringTransform INSTANCE = new StringTransform();

    @Override
    public Object invoke(Object value) {
        return String.valueOf(value);
    }
}
