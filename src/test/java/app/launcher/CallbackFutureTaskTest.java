/*
 * Checks that CallbackFutureTask passes its outcome to the callback as a Result: a failing body
 * arrives as an error, and a cancelled task calls back nothing.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class CallbackFutureTaskTest {
    @Test
    public void aFailureIsReportedAsAnErrorResult() {
        List<Result> results = new ArrayList<>();
        IllegalStateException failure = new IllegalStateException("boom");
        CallbackFutureTask task = new CallbackFutureTask(results::add, () -> {
            throw failure;
        });
        task.run();
        assertEquals(1, results.size());
        assertTrue(results.get(0).error instanceof ExecutionException);
        // The thrown exception arrives wrapped in an ExecutionException whose cause is that same
        // instance.
        assertEquals(failure, results.get(0).error.getCause());
    }

    @Test
    public void aCancelledTaskReportsNothing() {
        List<Result> results = new ArrayList<>();
        CallbackFutureTask task = new CallbackFutureTask(results::add, () -> new Result(new Exception()));
        // Cancelled before run, so run executes nothing and the callback list stays empty.
        task.cancel(false);
        task.run();
        assertTrue(results.isEmpty());
    }
}
