/*
 * Drives ContextCoroutine directly. Resuming it with a failed Kotlin Result must rethrow that same
 * exception, and invoking it must yield a SettingsStore4.
 */
package app.launcher;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextCoroutineTest {

    @Test
    public void aFailedResumeIsRethrownAndASuccessfulOneBuildsTheSettingsStore() {
        Context context = RuntimeEnvironment.getApplication();
        IllegalStateException failure = new IllegalStateException("boom");
        try {
            // ResultKt.createFailure wraps the exception as a failed Result, the form a
            // continuation receives when the awaited call threw.
            new ContextCoroutine(context, null).invokeSuspend(ResultKt.createFailure(failure));
            fail();
        } catch (IllegalStateException e) {
            // The check is identity, not equality: it must be the very exception that was wrapped,
            // not a copy or a wrapper.
            assertTrue(e == failure);
        }
        assertTrue(new ContextCoroutine(context, null).invoke(null, null) instanceof SettingsStore4);
    }
}
