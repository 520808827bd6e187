/*
 * Holds fifteen untyped values fixed in the constructor and exposed as public final fields;
 * nothing here checks, copies or interprets them, so their meaning comes only from the code that
 * builds and reads a spec.
 */
package app.launcher;

/**
 * What ScreenHost.commitTransition builds its transition screen from besides the root screen:
 * the fifteen parts it passes on in this order (no file reads them otherwise).
 */
public final class TransitionSpec {
    public final Object enter;
    public final Object exit;
    public final Object popEnter;
    public final Object popExit;
    public final Object sharedEnter;
    public final Object sharedExit;
    public final Object duration;
    public final Object interpolator;
    public final Object onStart;
    public final Object onEnd;
    public final Object reverse;
    public final Object cancel;
    public final Object prepare;
    public final Object apply;
    public final Object finish;

    /**
     * Arguments bind by position: all fifteen are Object, so two swapped arguments still compile
     * and pass unnoticed; keep call sites in the field order.
     */
    public TransitionSpec(Object enter, Object exit, Object popEnter, Object popExit, Object sharedEnter, Object sharedExit, Object duration, Object interpolator, Object onStart, Object onEnd, Object reverse, Object cancel, Object prepare, Object apply, Object finish) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
        this.sharedEnter = sharedEnter;
        this.sharedExit = sharedExit;
        this.duration = duration;
        this.interpolator = interpolator;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.reverse = reverse;
        this.cancel = cancel;
        this.prepare = prepare;
        this.apply = apply;
        this.finish = finish;
    }
}
