/*
 * Tests SerialExecutor built with no arguments. Fifty tasks must run singly in submission order,
 * and a call to execute after shutdown must throw RejectedExecutionException. A task that throws
 * must not stop the tasks after it. awaitTermination, called without shutdown, must return true
 * soon after the queued work ends.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class SerialExecutorTest {
    @Test
    public void runsTasksOneAtATimeInSubmissionOrder() throws Exception {
        SerialExecutor executor = new SerialExecutor();
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger();
        AtomicInteger maxRunning = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(1);
        for (int i = 0; i < 50; i++) {
            int n = i;
            executor.execute(() -> {
                // This keeps the peak number of tasks running at once, so maxRunning stays at 1
                // only if no two tasks overlapped.
                maxRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                order.add(n);
                Thread.yield();
                running.decrementAndGet();
            });
        }
        // The latch task is queued last, so the countdown means all fifty earlier tasks have
        // already run.
        executor.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(1, maxRunning.get());
        for (int i = 0; i < 50; i++) {
            assertEquals(i, (int) order.get(i));
        }
    }

    @Test
    public void rejectsTasksAfterShutdown() {
        SerialExecutor executor = new SerialExecutor();
        executor.shutdown();
        try {
            executor.execute(() -> { });
            // This line is reached only if execute accepted a task after shutdown.
            fail();
        } catch (RejectedExecutionException expected) {
        }
    }

    @Test
    public void aTaskThatThrowsLeavesTheLaterOnesRunningAndAwaitTerminationSeesThemEnd() throws Exception {
        SerialExecutor executor = new SerialExecutor();
        CountDownLatch done = new CountDownLatch(1);
        // The first task throws, and the latch task queued behind it proves that execution goes on
        // past the failure.
        executor.execute(() -> {
            throw new IllegalStateException("broken task");
        });
        executor.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The 200 ms sleep keeps the executor busy, so awaitTermination has real work to wait for.
        // The interrupt is rethrown unchecked because Runnable cannot throw a checked exception.
        executor.execute(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        executor.execute(() -> { });
        long start = System.nanoTime();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // The timeout is 5 seconds, but the call must finish in under 4. This means
        // awaitTermination has to return once the queue drains, about 200 ms here, and not by
        // running out its timeout.
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(4));
    }
}
