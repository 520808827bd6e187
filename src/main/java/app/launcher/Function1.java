package app.launcher;

/**
 * Kotlin's Function1 under the name its implementations use: some override invoke, others
 * transform, and each default calls the other, so an implementation must override one of them.
 */
public interface Function1 extends kotlin.jvm.functions.Function1 {
    @Override
    default Object invoke(Object obj) {
        return transform(obj);
    }

    /**
     * Single-argument transform; both the argument and the result are untyped Objects.
     */
    default Object transform(Object obj) {
        return invoke(obj);
    }
}
