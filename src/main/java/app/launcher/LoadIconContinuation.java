package app.launcher;

public final class LoadIconContinuation extends ContinuationImpl3 {
    public int label;
    public final LauncherItem outer;
    public Object result;
    public LauncherItem receiver;

    public LoadIconContinuation(LauncherItem launcherItem, Continuation continuation) {
        super(continuation);
        this.outer = launcherItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering loadIcon. loadIcon is passed null and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadIcon(null, this);
    }
}
