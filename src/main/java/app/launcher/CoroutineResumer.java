package app.launcher;

/**
 * Two-step state machine: label 0 runs the function, label 1 only returns the resumed result, and
 * any later resume throws.
 */
public final class CoroutineResumer extends StepContinuation {
    public int label;
    public final BinaryFunction $this_asFlow;
    public final Object $receiver;

    public CoroutineResumer(Object obj, Completion continuation, BinaryFunction function2) {
        super(continuation);
        this.$this_asFlow = function2;
        this.$receiver = obj;
    }

    @Override
    public final Object resumeStep(Object $result) {
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException("This coroutine had already completed".toString());
            }
            this.label = 2;
            Results.rethrowFailure($result);
        } else {
            this.label = 1;
            // A failed result is rethrown before the function is ever invoked.
            Results.rethrowFailure($result);
            BinaryFunction function2 = this.$this_asFlow;
            // The function must take exactly two arguments: the receiver and this continuation.
            TypeChecks.checkArity(2, function2);
            $result = function2.invoke(this.$receiver, this);
        }
        return $result;
    }
}
