/*
 * Coroutine continuation for PaletteUpdater.runSuspend: each resume stores the result, marks
 * labelBits and calls runSuspend again with this state object.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunState extends ContinuationImpl {
    public PaletteUpdater resultHolder;
    public Object result;
    public int labelBits;
    public final PaletteUpdater delegate;

    public RunState(PaletteUpdater delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of labelBits before re-entering runSuspend.
        this.labelBits |= 0x80000000;
        return this.delegate.runSuspend(this);
    }
}
