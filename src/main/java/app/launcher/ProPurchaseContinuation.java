/*
 * Holds a step label, the last resumed value and other fields for a suspended
 * ProPurchaseUseCase.execute call, and re-enters that call when the continuation is resumed.
 */
package app.launcher;

public final class ProPurchaseContinuation extends ContinuationImpl3 {
    public int label;
    public Object result;
    public final ProPurchaseUseCase repository;
    public ViewModelRef viewModel;
    public ProPurchaseUseCase useCase;
    public WorkHandle scope;
    public ValueStream flow;
    public Dispatcher dispatcher;
    public Outcome pendingResult;
    public int stateBits;
    public Object owner;

    public ProPurchaseContinuation(ProPurchaseUseCase repository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of stateBits is set with Integer.MIN_VALUE and the other bits are kept;
        // execute then gets only the repository and this object, with its six other arguments
        // null.
        this.stateBits |= Integer.MIN_VALUE;
        return ProPurchaseUseCase.execute(repository, null, null, null, null, null, null, this);
    }
}
