package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProPurchaseManager manager;
    public ContextHolder2 savedContext;
    public ProPurchaseManager savedManager;
    public SubscriptionType savedTier;

    /**
     * Keeps the state of one onProPurchase call; the saved fields carry locals across suspension
     * points.
     */
    public SuspendStepContinuation(ProPurchaseManager proPurchaseManager, Continuation completion) {
        super(completion);
        this.manager = proPurchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the first argument and resumes onProPurchase with this continuation.
        return this.manager.onProPurchase(null, this);
    }
}
