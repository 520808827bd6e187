/*
 * Continuation state for ColorModel.process; resuming stores the incoming result, sets the sign
 * bit of label while keeping its lower bits, and calls process again with this same object.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableSuspend extends ContinuationImpl {
    public Object result;
    public final ColorModel scope;
    public int label;
    public ColorModel owner;
    public String tag;

    public ResumableSuspend(ColorModel colorModel, Continuation continuation2) {
        super(continuation2);
        this.scope = colorModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return scope.process(this);
    }
}
