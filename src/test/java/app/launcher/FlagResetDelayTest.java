/*
 * Calls the suspend function resetFlagAfterDelay directly from Java, passing a do-nothing
 * Continuation as its last argument, to check that a reset time already in the past clears the
 * flag without suspending.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

import java.util.Collections;

public class FlagResetDelayTest {
    @Test
    public void aPastResetTimeClearsTheReminderWithoutWaiting() {
        ReminderFlag flag = new ReminderFlag(null);
        flag.isSet = true;
        // The reset time is one second before now, so no delay remains.
        ReminderSchedule schedule = new ReminderSchedule("", Collections.emptySet(), System.currentTimeMillis() - 1000L);
        // A suspend call that completes without suspending returns its result directly and never
        // resumes the continuation, so resumeWith can stay empty.
        Continuation<Object> none = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        // Returns Unit, not the suspension marker: nothing was waited for.
        assertTrue(FlagResetDelayKt.resetFlagAfterDelay(schedule, flag, none) == Unit.INSTANCE);
        assertFalse(flag.isSet);
    }
}
