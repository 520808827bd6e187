package app.launcher;

/**
 * Shared callback that ticks a FrameUpdater in non-interactive mode with the current wall-clock
 * time.
 */
public final class NonInteractiveTimeCallback extends AbstractFunction1 implements OneArgFunction {
    public static final NonInteractiveTimeCallback INSTANCE = new NonInteractiveTimeCallback();

    public NonInteractiveTimeCallback() {
        super(1);
    }

    @Override
    public final Object transform(Object updater) {
        ((FrameUpdater) updater).onTick(InteractionMode.NON_INTERACTIVE, System.currentTimeMillis());
        return VoidResult.INSTANCE;
    }
}
