/*
 * Runs a two-argument function once as a suspending step, passing the stored receiver and this
 * object as the continuation, and returns its result. The label field tracks progress: 0 before
 * the call, 1 once the call has started, 2 after a resume.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CoroutineResumer extends RestrictedContinuationImpl {
    public int label;
    public final Function2 $this_asFlow;
    public final Object $receiver;

    public CoroutineResumer(Object obj, Continuation continuation, Function2 function2) {
        super(continuation);
        this.$this_asFlow = function2;
        this.$receiver = obj;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException("This coroutine had already completed".toString());
            }
            // Reached when the function suspended and this continuation is resumed: failures are
            // rethrown, otherwise the delivered result is returned unchanged; a third entry
            // throws.
            this.label = 2;
            ResultHelper.throwOnFailure($result);
        } else {
            this.label = 1;
            ResultHelper.throwOnFailure($result);
            Function2 function2 = this.$this_asFlow;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
            $result = function2.invoke(this.$receiver, this);
        }
        return $result;
    }
}
