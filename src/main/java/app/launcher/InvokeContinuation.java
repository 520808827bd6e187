/*
 * Continuation used to resume NetworkKt.invoke. When resumed, it records the result, marks its
 * label and hands itself back to invoke. It stores an OkHttp call, a response, a context, a name
 * and saved ints as public fields, none of which this class reads.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

public final class InvokeContinuation extends ContinuationImpl {
    public java.lang.Object result;
    public okhttp3.Call handle;
    public Context context;
    public okhttp3.Response target;
    public int label;
    public int savedIndex;
    public java.lang.String name;
    public int savedCount;
    public final NetworkKt network;
    
    public InvokeContinuation(NetworkKt network, Continuation completion) {
        super(completion);
        this.network = network;
    }
    
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // Sets the top bit of label before re-entering invoke. The null and zero arguments are
        // passed alongside this continuation.
        this.label = this.label | 0x80000000;
        return this.network.invoke(null, null, 0, 0, null, this);
    }
}
