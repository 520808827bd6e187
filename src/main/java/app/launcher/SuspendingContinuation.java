/*
 * Continuation that lets SearchSuggestions.debounceQuery suspend and later resume with its stored
 * fields.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public String tag;
    public SearchSuggestions owner;
    public String name;
    public Object result;
    public int label;
    public final SearchSuggestions outer;

     public SuspendingContinuation(SearchSuggestions in, Continuation continuation) {
            super(continuation);
            outer = in;
     }

     @Override
     public final Object invokeSuspend(Object obj) {
         // Keeps the resumed value, sets the sign bit of label while keeping its low bits (label 1
         // becomes 0x80000001), then re-enters debounceQuery with this continuation.
         result = obj;
         label |= Integer.MIN_VALUE;
         return outer.debounceQuery(null, null, this);
     }
}
