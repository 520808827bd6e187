/*
 * Continuation state for a suspending reload call on ContentRepository. When the coroutine
 * resumes, it keeps the resumed value and hands itself back to reload, so that call can carry on
 * from where it suspended.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FieldBuilder extends ContinuationImpl
{
    public Object value;
    public int bitField;
    public final ContentRepository delegate;
    public ContentRepository flags;
    
    public FieldBuilder(final ContentRepository delegate, final Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }
    
    // Stores the resumed result, marks the call as resumed and re-enters the repository
    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        // Setting the high bit follows the Kotlin coroutine convention that lets reload tell a
        // resumed continuation apart from a fresh call.
        this.bitField |= 0x80000000;
        return this.delegate.reload(false, this);
    }
}
