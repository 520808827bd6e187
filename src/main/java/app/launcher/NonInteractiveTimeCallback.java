/*
 * Single shared one-argument function that, given a FrameUpdater, calls its onTick with
 * FrameState.NON_INTERACTIVE and the current wall-clock time in milliseconds, then returns Unit.
 */
package app.launcher;

import kotlin.Unit;

public final class NonInteractiveTimeCallback extends NumberedBase implements Function1 {
    public static final NonInteractiveTimeCallback INSTANCE = new NonInteractiveTimeCallback();

    public NonInteractiveTimeCallback() {
        super(1);
    }

    @Override
    public final Object transform(Object updater) {
        ((FrameUpdater) updater).onTick(FrameState.NON_INTERACTIVE, System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
