/*
 * Caps how many tasks from its own queue run at once on an underlying dispatcher. dispatch
 * enqueues each block. When fewer than parallelism workers are counted, it claims a slot under the
 * lock and hands one queued task, wrapped in a DispatchedTask, to the underlying dispatcher;
 * takeTask gives the slot back once the queue is empty. Delay and timeout calls go to the
 * underlying dispatcher when it implements DelayProvider, and otherwise to DefaultDelay.DEFAULT.
 */
package app.launcher;

import java.util.concurrent.ConcurrentLinkedQueue;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends Dispatcher2 implements DelayProvider {
    /**
     * The atomic updater is the only way the code here changes runningWorkers.
     */
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");
    public final Dispatcher2 dispatcher;
    public final DelayProvider delay;
    public final int parallelism;
    public final ConcurrentLinkedQueue queue;
    public final Object workerAllocationLock = new Object();
    private volatile int runningWorkers;

    
    public LimitedDispatcher(Dispatcher2 dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        Dispatcher2 target = this.dispatcher;
        DelayProvider delayProvider;
        if (target instanceof DelayProvider) {
            delayProvider = (DelayProvider)target;
        } else {
            delayProvider = null;
        }

        if (delayProvider == null) {
            delayProvider = DefaultDelay.DEFAULT;
        }

        this.delay = delayProvider;
        this.queue = new ConcurrentLinkedQueue();
    }

    /**
     * On an empty poll this worker's slot is released under the lock. If a task arrived meanwhile,
     * the slot is taken back and polling resumes, so no queued task is left without a worker.
     * Returns null once the slot is given up.
     */
    public final Runnable takeTask() {
        while(true) {
            Runnable task = (Runnable)this.queue.poll();
            if (task != null) {
                return task;
            }

            synchronized(this.workerAllocationLock) {
                runningWorkersUpdater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    return null;
                }

                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        this.queue.add(block);
        // This check runs without the lock as a fast path. The count is read again under the lock,
        // because another thread may have taken the last slot in between.
        if (runningWorkersUpdater.get(this) < this.parallelism) {
            boolean allocated;
            synchronized(this.workerAllocationLock) {
                if (runningWorkersUpdater.get(this) >= this.parallelism) {
                    allocated = false;
                } else {
                    runningWorkersUpdater.incrementAndGet(this);
                    allocated = true;
                }
            }

            if (allocated) {
                // The task taken may be an earlier queued block rather than this one. Example:
                // with parallelism 1 and a worker already running, the block only waits in the
                // queue.
                Runnable task = this.takeTask();
                if (task != null) {
                    DispatchedTask worker = new DispatchedTask(this, 23, task);
                    this.dispatcher.dispatch(this, worker);
                }
            }

        }
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return this.delay.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        this.delay.scheduleResumeAfterDelay(timeMillis, continuation);
    }
}
