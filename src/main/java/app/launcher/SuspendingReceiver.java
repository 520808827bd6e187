package app.launcher;

public final class SuspendingReceiver extends ContinuationBase {
    public final FlowSource source;
    public int label;
    public FlowSource owner;
    public Object value;

    public SuspendingReceiver(FlowSource flowSource, Continuation2 continuation2) {
        super(continuation2);
        this.source = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sign bit flags a resumed call so collect continues from the saved label instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return source.collect(this);
    }
}
