/*
 * Builds a CallbackGroup over two springs on one view. The group's callback must get a Boolean
 * only once both springs have stopped, and each spring's callback list must be empty afterwards.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskCallbackTest {
    /**
     * Written by the group's callback and still null until the group reports.
     */
    private Object result;

    @Test
    public void groupReportsOnceAllSpringsEndAndKeepsAnyCancellation() {
        View view = new View(RuntimeEnvironment.getApplication());
        SpringAnimator alpha = new SpringAnimator(view, SpringAnimator.ALPHA);
        SpringAnimator translation = new SpringAnimator(view, SpringAnimator.TRANSLATION_Y);
        new CallbackGroup(o -> result = o, alpha, translation);
        alpha.start(0.0f);
        translation.start(50.0f);

        alpha.cancel();
        // One of the two springs stopping is not enough for the group to report.
        assertNull(result);
        // The second spring ends normally, yet the group still reports the earlier cancellation.
        translation.end(false);
        assertEquals(Boolean.TRUE, result);
        assertEquals(0, alpha.callbacks.size() + translation.callbacks.size());
    }
}
