package app.launcher;

import android.content.Context;

public final class InvokeContinuation extends ContinuationBase {
    public java.lang.Object result;
    public CallHandle handle;
    public Context context;
    public CallTarget target;
    /**
     * label records the suspension point to resume from. The saved fields keep invoke's locals
     * across a suspension.
     */
    public int label;
    public int savedIndex;
    public java.lang.String name;
    public int savedCount;
    public final NetworkKt network;
    
    public InvokeContinuation(NetworkKt network, Completion completion) {
        super(completion);
        this.network = network;
    }
    
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // The top bit marks this as a resumption, so invoke continues from the saved state instead
        // of starting over.
        this.label = this.label | 0x80000000;
        return this.network.invoke(null, null, 0, 0, null, this);
    }
}
