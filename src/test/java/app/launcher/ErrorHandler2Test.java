/*
 * Tests ErrorHandler2's completion rule and CallbackTask's error path. The first result or
 * exception to arrive completes the state, later ones are ignored, and listeners on the notifier
 * queue are called once with the final state.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ErrorHandler2Test {
    @Test
    public void firstOutcomeWinsAndListenersHearItOnce() {
        ErrorHandler2 handler = new ErrorHandler2();
        List<Object> heard = new ArrayList<>();
        ((ListenerQueue) handler.state.notifier).add(state -> heard.add(state.result));

        handler.setResult("first");
        // Both calls after the first setResult come too late and must leave the state untouched.
        handler.setException(new IllegalStateException("late"));
        handler.setResult("second");

        assertTrue(handler.state.complete);
        assertEquals("first", handler.state.result);
        assertNull(handler.state.exception);
        assertEquals(1, heard.size());
        assertEquals("first", heard.get(0));
    }

    @Test
    public void callbackTaskHandsAThrownExceptionToItsHandler() {
        ErrorHandler2 handler = new ErrorHandler2();
        RuntimeException failure = new RuntimeException("boom");
        // run calls execute and hands anything it throws to the handler as the exception, so no
        // result is set.
        new CallbackTask(handler) {
            @Override
            public void execute() {
                throw failure;
            }
        }.run();

        assertSame(failure, handler.state.exception);
        assertNull(handler.state.result);
    }
}
