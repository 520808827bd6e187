package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public final IconPackPicker dispatcher;
    public IconPackPicker owner;
    public String name;
    public int label;
    public Object result;

    public ResultContinuation2(IconPackPicker iconThemesPicker, Continuation continuation) {
        super(continuation);
        this.dispatcher = iconThemesPicker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so saveEmail continues from its saved
        // label rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        // Null and false are placeholders; the resumed call reads its state from this
        // continuation.
        return this.dispatcher.saveEmail(null, false, this);
    }
}
