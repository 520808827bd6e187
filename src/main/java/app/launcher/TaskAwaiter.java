/*
 * Blocks the calling thread until a Play services Task completes or a time limit passes. It then
 * turns the task's outcome into either a return value or an exception.
 */
package app.launcher;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TaskAwaiter {
    public static final ExecutorService awaitExecutor;
    static {
        // The listener holding the latch runs on this dedicated executor rather than on the
        // waiting thread, so it can fire even while the main thread is blocked.
        awaitExecutor = SchemaDatabase.newExecutor("awaitEvenIfOnMainThread task continuation executor");
    }
    public static Object awaitResult(Task task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(awaitExecutor, new SliderListener(15, latch));
        // Waits at most 3 seconds on the main thread and 4 seconds elsewhere; the await result is
        // ignored, and the task state decides what happens next.
        if(Looper.getMainLooper() == Looper.myLooper()) latch.await(3L, TimeUnit.SECONDS);
        else latch.await(4L, TimeUnit.SECONDS);
        // Checked in this order: success returns the result, cancellation throws
        // CancellationException, any other completed task wraps its exception, and a task still
        // pending after the wait throws TimeoutException.
        if(task.isSuccessful()) return task.getResult();
        if(task.isCanceled()) throw new CancellationException("Task is already canceled");
        if(task.isComplete()) throw new IllegalStateException(task.getException());
        throw new TimeoutException();
    }
}
