package app.launcher;

public final class FlowCollectContinuation extends ContinuationImpl3 {
    public int state;
    public int label;
    public Object result;
    public final FlowCollector owner;
    public FlowCollector collector;
    public Function2 block;

    /**
     * Holds the suspended state of owner.collect between resumptions.
     */
    public FlowCollectContinuation(final FlowCollector owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption for collect.
        label |= Integer.MIN_VALUE;
        // The null argument is used because on resume collect reads its state from this
        // continuation.
        return owner.collect(null, this);
    }
}
