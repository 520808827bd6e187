/*
 * Resumes a SuspendLambdaContinuation by hand to check how it re-enters its owner. invokeSuspend
 * stores the resumed value, sets the sign bit of labelBits while keeping the lower bits, calls the
 * owner with the frame itself, and returns whatever the owner returns.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class SuspendLambdaContinuationTest {
    @Test
    public void resumingStoresTheResultSetsTheSignBitAndReentersExecute() {
        // invokeSuspend is called directly, so this completion is never resumed and only has to
        // supply a context.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        Object[] seen = new Object[1];
        SuspendingTask owner = continuation -> {
            seen[0] = continuation;
            return "done";
        };
        SuspendLambdaContinuation frame = new SuspendLambdaContinuation(owner, completion);
        // Label 2 is set before resuming so the checks below can see it kept under the sign bit.
        frame.labelBits = 2;

        Object answer = frame.invokeSuspend("resumed");

        assertEquals("done", answer);
        assertSame(frame, seen[0]);
        assertEquals("resumed", frame.pendingResult);
        // A negative value shows bit 31 is set; masking with Integer.MAX_VALUE recovers 2
        // (0x80000002 & 0x7fffffff = 2).
        assertTrue(frame.labelBits < 0);
        assertEquals(2, frame.labelBits & Integer.MAX_VALUE);
    }
}
