/*
 * Runs ServerErrorRetryJob on one exception at a time and checks its Boolean answer. A plain
 * ServerConnectionException yields false, and any other exception propagates out of runBlocking as
 * the same instance.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import dralalio.launcher.util.exception.ServerConnectionException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class ServerErrorRetryJobTest {

    /**
     * Builds a fresh job over a new ContentRepository and blocks until its suspending run
     * completes, returning the boxed Boolean. An exception thrown by the job escapes to the
     * caller.
     */
    private static Object run(Exception exception) throws InterruptedException {
        ServerErrorRetryJob job = new ServerErrorRetryJob(new ContentRepository());
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> job.run(exception, (Continuation<? super Boolean>) cont));
    }

    @Test
    public void otherConnectionErrorsAreNotRetried() throws InterruptedException {
        assertEquals(Boolean.FALSE, run(new ServerConnectionException()));
    }

    @Test
    public void errorsOtherThanConnectionErrorsAreRethrown() throws InterruptedException {
        IllegalStateException error = new IllegalStateException("boom");
        try {
            run(error);
            fail();
        } catch (IllegalStateException e) {
            assertSame(error, e);
        }
    }
}
