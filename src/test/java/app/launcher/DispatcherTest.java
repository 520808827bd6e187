/*
 * Exercises ExecutorDispatcher on a four-thread pool: lazy start of LaunchedCoroutine, a
 * parallelism limit from withParallelism, coroutine-context key lookup and removal, and what
 * happens when the executor refuses a task. Every pool thread is named "pool", which lets a test
 * tell whether code ran on the dispatcher. The dispatcher is closed after each test, and one test
 * closes it early on purpose.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> new Thread(r, "pool"));
    private final ExecutorDispatcher dispatcher = new ExecutorDispatcher(pool);

    @After
    public void close() {
        // Closing the dispatcher here stops pool threads from outliving the test.
        dispatcher.close();
    }

    @Test
    public void launchedCoroutineStartsOnlyOnStartAndRunsOnTheDispatcher() throws Exception {
        AtomicReference<String> ranOn = new AtomicReference<>();
        LaunchedCoroutine job = new LaunchedCoroutine(dispatcher, (scope, continuation) -> {
            ranOn.set(Thread.currentThread().getName());
            return Unit.INSTANCE;
        });
        CountDownLatch done = new CountDownLatch(1);
        job.invokeOnCompletion(cause -> {
            done.countDown();
            return Unit.INSTANCE;
        });
        // The job is created without being started: it is not active and its block has not run.
        assertFalse(job.isActive());
        assertNull(ranOn.get());

        // start returns true because this is the first start of the job; the completion latch then
        // waits for the block to finish on a pool thread.
        assertTrue(job.start());
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("pool", ranOn.get());
        assertTrue(job.isCompleted());
        assertFalse(job.isCancelled());
    }

    @Test
    public void limitedDispatcherRunsAtMostItsParallelismAtOnce() throws Exception {
        Dispatcher2 single = dispatcher.withParallelism(1);
        AtomicInteger running = new AtomicInteger();
        AtomicInteger maxRunning = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(40);
        for (int i = 0; i < 40; i++) {
            single.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                // maxRunning keeps the highest value running ever reached, which is the most tasks
                // in flight at once.
                maxRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                // Yielding while counted as running widens the window in which a second task could
                // overlap and push the maximum to 2.
                Thread.yield();
                running.decrementAndGet();
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(1, maxRunning.get());
    }

    @Test
    public void dispatcherAnswersItsBaseAndDerivedKeys() {
        // The dispatcher is its own context element, so the interceptor key, its own base key and
        // the CoroutineDispatcher key all return it.
        assertSame(dispatcher, dispatcher.get(ContinuationInterceptor.Key));
        assertSame(dispatcher, dispatcher.get(Dispatcher2.baseKeyDefault));
        assertSame(dispatcher, dispatcher.get(CoroutineDispatcher.Key));
        // A key based on the interceptor key whose element type this dispatcher isn't.
        assertNull(dispatcher.get(ExecutorCoroutineDispatcher.Key));
        // Removing the base key leaves nothing, while removing a key that does not match leaves
        // the dispatcher unchanged.
        assertSame(EmptyCoroutineContext.INSTANCE, dispatcher.minusKey(Dispatcher2.baseKeyDefault));
        assertSame(dispatcher, dispatcher.minusKey(ExecutorCoroutineDispatcher.Key));
    }

    @Test
    public void rejectedTaskCancelsTheJobAndRunsElsewhere() throws Exception {
        // Closing first makes the executor refuse the task that dispatch hands it.
        dispatcher.close();
        Job job = JobKt.Job(null);
        CountDownLatch ran = new CountDownLatch(1);
        // The Job is passed as the context, so the refusal has a job to cancel; the latch still
        // counts down because the task runs somewhere else.
        dispatcher.dispatch(job, ran::countDown);
        assertTrue(job.isCancelled());
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
