/*
 * Passes TaskAwaiter.awaitResult three Play services tasks that are already complete. A successful
 * task yields its result, and a canceled task throws CancellationException with a fixed message. A
 * failed task throws IllegalStateException that wraps the original exception.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.CancellationException;

@RunWith(RobolectricTestRunner.class)
public class TaskAwaiterTest {
    @Test
    public void aFinishedTaskIsReportedAsSuccessCancellationOrFailure() throws Exception {
        assertEquals("done", TaskAwaiter.awaitResult(Tasks.forResult("done")));
        try {
            TaskAwaiter.awaitResult(Tasks.forCanceled());
            fail("a canceled task must throw");
        } catch (CancellationException expected) {
            assertEquals("Task is already canceled", expected.getMessage());
        }
        IOException cause = new IOException("offline");
        try {
            TaskAwaiter.awaitResult(Tasks.forException(cause));
            fail("a failed task must throw");
        } catch (IllegalStateException expected) {
            // assertSame shows the cause is the very IOException the task failed with.
            assertSame(cause, expected.getCause());
        }
    }
}
