/*
 * Checks that SerialExecutor3, running on a four-thread pool, runs thirty tasks one at a time in
 * the order they were submitted. It also checks that the tasks keep running after one of them
 * throws, and that the executor is left with nothing pending and no active task.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class SerialExecutor3Test {
    @Test
    public void runsOneTaskAtATimeInOrderOnAPoolThenGoesIdle() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        SerialExecutor3 executor = new SerialExecutor3(pool);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger();
        AtomicInteger maxRunning = new AtomicInteger();
        for (int i = 0; i < 30; i++) {
            int n = i;
            executor.execute(() -> {
                // running counts the tasks inside this body at the same moment and maxRunning
                // records the peak, so any overlap between two tasks would push maxRunning above
                // 1.
                maxRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                order.add(n);
                Thread.yield();
                running.decrementAndGet();
                if (n == 10) {
                    // Task 10 throws so the test can show that a failure does not stop tasks 11 to
                    // 29 or the latch task.
                    throw new RuntimeException("task fails");
                }
            });
        }
        CountDownLatch done = new CountDownLatch(1);
        // The latch task is queued last, so in serial order its countdown fires only after all
        // thirty earlier tasks have run.
        executor.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Waiting for the pool to end lets the executor finish its work after the last task before
        // hasPending and active are read.
        pool.shutdown();
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(1, maxRunning.get());
        assertEquals(30, order.size());
        for (int i = 0; i < 30; i++) {
            assertEquals(i, (int) order.get(i));
        }
        assertFalse(executor.hasPending());
        assertNull(executor.active);
    }
}
