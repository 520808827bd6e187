/*
 * Provides a shared one-argument function that returns its argument as a CharSequence. Anything
 * else throws ClassCastException, and null passes through.
 */
package app.launcher;

/**
 * Casts its argument to {@link CharSequence}.
 */
public final class ToCharSequenceFunction extends NumberedBase  implements Function1 {
    public final static ToCharSequenceFunction INSTANCE = new ToCharSequenceFunction();

    public ToCharSequenceFunction() {
        // Passes 1 to NumberedBase, matching invoke's single parameter.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return (CharSequence) obj;
    }
}
