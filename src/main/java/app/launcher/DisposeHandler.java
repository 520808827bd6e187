/*
 * Acts by kind when invoked with a cause. Only kind 0 reads target, as a Future, and any other
 * kind throws IllegalStateException when invoked rather than when built.
 */
package app.launcher;

import java.util.concurrent.Future;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A cancellation handler; kind 0 cancels the future it holds (without interrupting it).
 */
public final class DisposeHandler implements Function1 {
    public final int kind;
    public final Object target;

    public DisposeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object cause) {
        switch (kind) {
            case 0:
                // A null cause leaves the future untouched.
                if (cause != null) {
                    ((Future) target).cancel(false);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown handler kind " + kind);
        }
    }
}
