/*
 * A Runnable that holds a kind code and two untyped objects; when run, it casts them to the types
 * that kind expects and performs one action, such as running a task and then notifying a serial
 * executor, stamping view tags, completing or cancelling futures, posting delayed work, or
 * invoking callbacks. The constructors fix the three fields, and run() switches on the kind. Kinds
 * 13, 17, 18 and 23 delegate to private helpers. Kinds 3, 4 and 19, like any other unlisted value,
 * reach the default branch, which applies a migration step. If target or argument does not match
 * the kind, the casts throw ClassCastException.
 */
package app.launcher;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.topjohnwu.superuser.NoShellException;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Runnable that performs one of several actions on {@code target} and {@code argument},
 * selected by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). It is never changed after construction.
     */
    public final int kind;
    /**
     * Payload whose type depends on kind; run() casts it on each call.
     */
    public final Object argument;
    /**
     * Object acted on, also cast per kind, for example the executor, view-tag holder or job
     * service.
     */
    public final Object target;

    /**
     * Builds a kind 8 task: the runnable goes in argument and the executor in target, matching the
     * casts in case 8.
     */
    public DispatchTask(SerialExecutor2 serialExecutor, Runnable runnable) {
        this.kind = 8;
        this.argument = runnable;
        this.target = serialExecutor;
    }

    /**
     * Returns a cached result if there is one; otherwise it creates the factory on first use and
     * builds a result. All of this runs under the ApiRequestKt class lock, so only one thread
     * creates at a time. A NoShellException ends the method without delivering anything further.
     */
    private final void deliverToExecutor() {
        Executor executor = (Executor)target;
        ApiCallback callback = (ApiCallback)argument;
        try {
            ApiResult result;
            synchronized(ApiRequestKt.class) {
                result = ApiRequestKt.takeCached();
                if(result == null) {
                    ApiRequestKt.inProgress = true;
                    if(ApiRequestKt.factory == null) {
                        ApiRequestKt.factory = new ColorContrast();
                    }
                    result = ApiRequestKt.factory.create();
                    // This reset runs only when create() returns normally.
                    ApiRequestKt.inProgress = false;
                }
            }
            // Delivery happens after the class lock is released, so callback work does not hold
            // it.
            ApiRequestKt.deliver(result, executor, callback);
        }
        catch(NoShellException unused_ex) {
        }
    }

    /**
     * While pendingResults is null, the provider is kept as a listener. Once the list exists, the
     * provider's value is read right away, inside the lock, and appended.
     */
    private final void queueResult() {
        ResultHolder resultHolder = (ResultHolder)target;
        ThemeProvider2 themeProvider2 = (ThemeProvider2)argument;
        synchronized(resultHolder) {
            if(resultHolder.pendingResults == null) {
                resultHolder.listeners.add(themeProvider2);
            } else {
                resultHolder.pendingResults.add(themeProvider2.get());
            }
        }
    }

    /**
     * The state check runs before the lock is taken, and a second call throws. The consumer is
     * detached and the state set together under the lock.
     */
    private final void provideOnce() {
        ResultSlot itemRequest = (ResultSlot)target;
        ThemeProvider2 themeProvider2 = (ThemeProvider2)argument;
        if(itemRequest.state != ResultSlot.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ResultConsumer consumer;
        synchronized(itemRequest) {
            consumer = itemRequest.consumer;
            itemRequest.consumer = null;
            itemRequest.state = themeProvider2;
        }
        // The consumer is invoked outside the lock, so it may call back into the slot.
        consumer.consume(themeProvider2);
    }

    /**
     * Under the worker's lock: if the constraints are unmet, the worker future fails with a
     * RetryResult; otherwise it takes the supplied future as its result.
     */
    private final void reportWorkerResult() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker)target;
        ResultFuture future = (ResultFuture)argument;
        synchronized(worker.mLock) {
            if(worker.mAreConstraintsUnmet) {
                WorkerFuture workerFuture = worker.mFuture;
                int retryCode = RetryCodes.RETRY;
                workerFuture.setFailure(new RetryResult());
            }
            else {
                worker.mFuture.setResult(future);
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int index = 0;
        switch(kind) {
            case 0: {
                SerialExecutor2 serialExecutor = (SerialExecutor2)target;
                Runnable runnable = (Runnable)argument;
                // getClass() throws NullPointerException on a null executor before the runnable
                // runs.
                serialExecutor.getClass();
                try {
                    runnable.run();
                }
                finally {
                    // Runs in finally, so the executor learns the task finished even if the
                    // runnable throws.
                    serialExecutor.onRunnableFinished();
                }
                return;
            }
            case 1: {
                TagHolder tagHolder = (TagHolder)target;
                View[] views = (View[])argument;
                // A key of -1 disables that pass. For example, with setTagKey set and clearTagKey
                // -1, every view gets a nanoTime stamp and nothing is cleared. If both keys are
                // equal, each stamp is set and then removed.
                if(tagHolder.setTagKey != -1) {
                    for(int i = 0; i < views.length; ++i) {
                        views[i].setTag(tagHolder.setTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                if(tagHolder.clearTagKey != -1) {
                    // Reuses index, which starts at 0.
                    for(int length = views.length; index < length; ++index) {
                        views[index].setTag(tagHolder.clearTagKey, null);
                    }
                }
                return;
            }
            case 2: {
                ((SchemaDatabase)target).setTypeface(((Typeface)argument));
                return;
            }
            case 5: {
                TaskQueueRunner taskQueueRunner = (TaskQueueRunner)target;
                Runnable runnable = (Runnable)argument;
                // drain() runs only after a successful enqueue; a refused offer throws instead.
                if(taskQueueRunner.queue.offer(runnable)) {
                    taskQueueRunner.drain();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables".toString());
            }
            case 6: {
                ((ProfileInstallerInitializer)target).getClass();
                // Below API 28 this is a plain main-thread handler; from 28 on, an async one from
                // HandlerFactory.
                Handler handler = Build.VERSION.SDK_INT < 28 ? new Handler(Looper.getMainLooper()) : HandlerFactory.createAsyncHandler(Looper.getMainLooper());
                // nextInt(1000) yields 0 to 999, so the post waits between 5000 and 5999 ms.
                int delay = new Random().nextInt(Math.max(1000, 1));
                DelayedTask delayedTask = new DelayedTask(((Context)argument), 0);
                handler.postDelayed(delayedTask, ((long)(delay + 5000)));
                return;
            }
            case 7: {
                SettingsStore settingsStore = (SettingsStore)target;
                String[] arr_s = (String[])argument;
                int defaultValue = StoreConstants.DEFAULT;
                settingsStore.getClass();
                String[] copy = Arrays.copyOf(arr_s, arr_s.length);
                throw null;
            }
            // Same as case 0. This is the kind set by the two-argument constructor.
            case 8: {
                Runnable runnable = (Runnable)argument;
                SerialExecutor2 serialExecutor = (SerialExecutor2)target;
                try {
                    runnable.run();
                }
                finally {
                    serialExecutor.onRunnableFinished();
                }
                return;
            }
            case 9: {
                ((ConsumerHolder)target).consumer.accept(((EventItem)argument));
                return;
            }
            case 10: {
                PendingLoad pendingLoad = (PendingLoad)target;
                Future future = (ResultFuture)argument;
                // Cancels with interruption only when the item's kind is a CancellationMarker;
                // otherwise it does nothing.
                if(pendingLoad.item.kind instanceof CancellationMarker) {
                    future.cancel(true);
                }
                return;
            }
            case 11: {
                BindingSource bindingSource = (BindingSource)argument;
                // Every binding gets the same source value, then is notified with its own source
                // and that value.
                for(Binding binding : (List<Binding>)target) {
                    Object value = binding.value = bindingSource.source;
                    binding.onChanged(binding.source, value);
                }
                return;
            }
            case 12: {
                // A cancelled item cancels the future; otherwise the future receives the value
                // read from the holder's lock.
                if((((ItemHolder)target).item.kind instanceof CancellationMarker)) {
                    ((WorkerFuture)argument).cancel(true);
                    return;
                }
                ((WorkerFuture)argument).setResult(((ItemHolder)target).lock.get());
                return;
            }
            case 13: {
                reportWorkerResult();
                return;
            }
            case 14: {
                SchemaDatabase.addCancelListener(((RecyclerView)target), ((CancelListener)argument));
                return;
            }
            case 15: {
                ((WallpaperOffsetSource)target).bindItem(((ResizableWidgetItem)argument));
                return;
            }
            case 16: {
                JobService service = (JobInfoSchedulerService)target;
                // false asks JobScheduler not to reschedule this job.
                service.jobFinished(((JobParameters)argument), false);
                return;
            }
            case 17: {
                provideOnce();
                return;
            }
            case 18: {
                queueResult();
                return;
            }
            case 20: {
                ThreadConfig threadConfig = (ThreadConfig)target;
                Runnable runnable = (Runnable)argument;
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the runnable, so it runs under them. A null policy leaves the
                // existing one in place.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.policy;
                if(threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 21: {
                Callable callable = (Callable)target;
                TouchHandler touchHandler = (TouchHandler)argument;
                try {
                    Object value = callable.call();
                    DelegatingScheduledFuture scheduledFuture = (DelegatingScheduledFuture)touchHandler.future;
                    int none = DelegatingScheduledFuture.NONE;
                    scheduledFuture.getClass();
                    if(value == null) {
                        // A null result is swapped for a sentinel, so the compare-and-set from
                        // null can tell a completed null from an unset future.
                        value = FutureUtil.NULL_VALUE;
                    }
                    // This succeeds only if the future is still unset; waiters are released only
                    // then, and a later value is dropped.
                    if(FutureUtil.helper.casValue(scheduledFuture, null, value)) {
                        FutureUtil.releaseWaiters(scheduledFuture);
                    }
                }
                catch(Exception exception) {
                    // Any exception from call() is routed to the handler's fail path instead of
                    // the future.
                    touchHandler.fail(exception);
                }
                return;
            }
            case 22: {
                ForcedSendTask forcedSendTask = (ForcedSendTask)target;
                CountDownLatch latch = (CountDownLatch)argument;
                forcedSendTask.getClass();
                try {
                    TransportImpl transport = forcedSendTask.transport;
                    Priority priority = Priority.HIGHEST;
                    // transport is declared TransportImpl, so this test fails only when it is
                    // null.
                    if(transport instanceof TransportImpl) {
                        TransportContext transportContext = transport.transportContext.withPriority(priority);
                        SchedulerHolder.instance().scheduler.schedule(transportContext, 1);
                    }
                    else if(Log.isLoggable(ApiRequestKt.tagFor("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport);
                    }
                }
                catch(SQLException unused_ex) {
                }
                // Counted down after success, a null transport or an SQLException, so a thread
                // waiting on the latch is released.
                latch.countDown();
                return;
            }
            case 23: {
                deliverToExecutor();
                return;
            }
            case 24: {
                ((ApiCallback)target).onResult(((ApiResult)argument));
                return;
            }
            default: {
                ((MigrationInput)target).getClass();
                ((MigrationStep)argument).apply(((MigrationInput)target));
                return;
            }
        }
    }

    /**
     * General constructor. The caller must pass objects whose types match the casts for the chosen
     * kind.
     */
    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
