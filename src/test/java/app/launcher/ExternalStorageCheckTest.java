/*
 * Tests ExternalStorageCheck, a coroutine that answers whether removable storage is mounted. It is
 * run on a single-thread dispatcher named "io", and Robolectric's environment shadow sets the
 * storage state. The primary storage decides when it is removable; otherwise the first external
 * files dir decides when it is removable, and an error counts as not mounted and is reported. The
 * check helper blocks until the completion is resumed and rethrows any failure it carries.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExternalStorageCheckTest {
    private final ExecutorService pool = Executors.newSingleThreadExecutor(r -> new Thread(r, "io"));
    private final ExecutorDispatcher dispatcher = new ExecutorDispatcher(pool);
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Records which thread the last completion ran on; every call to check overwrites it.
     */
    private final AtomicReference<String> resumedOn = new AtomicReference<>();

    @After
    public void close() {
        dispatcher.close();
    }

    /** Starts the lambda on the dispatcher and returns what its completion is resumed with. */
    private Object check(Context context) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> result = new AtomicReference<>();
        // The completion's context is the dispatcher, so startCoroutine intercepts the body
        // through it and the body runs on the "io" thread.
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return dispatcher;
            }

            @Override
            public void resumeWith(Object value) {
                result.set(value);
                resumedOn.set(Thread.currentThread().getName());
                done.countDown();
            }
        };
        // The scope passed as the receiver is built on the same dispatcher, so anything the body
        // launches from it also runs on "io".
        ContinuationKt.startCoroutine(new ExternalStorageCheck(context, null),
                CoroutineScopeKt.CoroutineScope(dispatcher), completion);
        assertTrue("the completion was resumed", done.await(5, TimeUnit.SECONDS));
        // throwOnFailure rethrows if the coroutine failed, so a failure surfaces as an exception
        // instead of a false result.
        ResultKt.throwOnFailure(result.get());
        return result.get();
    }

    @Test
    public void removablePrimaryStorageDecidesByItsOwnState() throws Exception {
        // When the primary storage is marked removable, its own state decides.
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(true, check(context));
        // The result is delivered from the dispatcher thread, not from the test thread.
        assertEquals("io", resumedOn.get());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals(false, check(context));
    }

    @Test
    public void otherwiseTheFirstRemovableFilesDirDecides() throws Exception {
        File dir = context.getExternalFilesDirs(null)[0];
        // Nothing is marked removable yet, so the answer is false.
        assertEquals(false, check(context));

        // Once the first files dir is marked removable, its mounted state decides.
        ShadowEnvironment.setExternalStorageRemovable(dir, true);
        ShadowEnvironment.setExternalStorageState(dir, Environment.MEDIA_MOUNTED);
        assertEquals(true, check(context));

        ShadowEnvironment.setExternalStorageState(dir, Environment.MEDIA_UNMOUNTED);
        assertEquals(false, check(context));
    }

    @Test
    public void anErrorIsReportedAndCountsAsNotMounted() throws Exception {
        IllegalStateException error = new IllegalStateException("no volumes");
        // Throwing from getExternalFilesDirs drives the check into its error path.
        Context failing = new ContextWrapper(context) {
            @Override
            public File[] getExternalFilesDirs(String type) {
                throw error;
            }
        };
        assertEquals(false, check(failing));
        // The error reported last must be this exact instance, so the check reports the exception
        // it caught.
        assertSame(error, CrashReporter.reported.get(CrashReporter.reported.size() - 1));
    }
}
