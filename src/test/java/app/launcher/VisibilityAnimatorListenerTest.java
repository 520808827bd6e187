/*
 * Checks that VisibilityAnimatorListener suppresses its container's layout while a transition is
 * paused and lifts it on cancel. The end event that follows the cancel leaves alone any
 * suppression set after it.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.transition.ChangeBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VisibilityAnimatorListenerTest {

    @Test
    public void pauseSuppressesLayoutAndCancelReleasesItOnce() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        VisibilityAnimatorListener listener = new VisibilityAnimatorListener(container);
        ChangeBounds transition = new ChangeBounds();
        transition.addListener(listener);
        // The listener was built with this container, so its pause and cancel act on the
        // container's layout suppression.
        listener.onTransitionPause(transition);
        assertTrue(container.isLayoutSuppressed());
        listener.onTransitionCancel(transition);
        assertFalse(container.isLayoutSuppressed());
        // Suppressed again by someone else: the end after a cancel leaves it alone.
        container.suppressLayout(true);
        // A second release here would clear the suppression set just above; the assert shows the
        // end event does nothing after a cancel.
        listener.onTransitionEnd(transition);
        assertTrue(container.isLayoutSuppressed());
    }
}
