/*
 * Continuation for WallpaperPalette.saveSettings. It keeps the resumed value and a state word, and
 * on resume calls saveSettings again with itself so the suspended call can continue.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation5 extends ContinuationImpl {

    public Object result;

    public int resultState;

    public WallpaperPalette owner;

    public final WallpaperPalette invoker;

    public ResumeContinuation5(WallpaperPalette owner, Continuation completion) {
        super(completion);
        this.invoker = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit on the state marks this continuation as being resumed
        this.resultState |= -0x80000000;
        // Passing this continuation back lets saveSettings see the stored result and the flagged
        // state.
        return this.invoker.saveSettings(this);
    }
}
