package app.launcher;

public interface Function1 extends Function {
    /**
     * Single-argument transform; both the argument and the result are untyped Objects.
     */
    Object transform(Object obj);
}
