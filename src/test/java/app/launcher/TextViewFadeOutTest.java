/*
 * Checks TextViewFadeOut on a view that is not attached: it stays transparent until its next
 * layout pass, gets full alpha back after that pass, and is left alone by later layouts.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewFadeOutTest {

    @Test
    public void detachedViewFadesBackInOnceAfterItsNextLayout() throws InterruptedException {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // runBlocking runs the suspending fadeOut to its end on the test thread; the lambda hands
        // the coroutine's continuation to it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new TextViewFadeOut(view).fadeOut(continuation));
        idle();
        // Not attached: it stays transparent until a layout pass.
        assertEquals(0f, view.getAlpha(), 0f);

        view.layout(0, 0, 100, 20);
        idle();
        assertEquals(1f, view.getAlpha(), 0f);

        // The listener removed itself, so a later layout leaves the view alone.
        view.setAlpha(0.5f);
        view.layout(0, 0, 50, 20);
        idle();
        assertEquals(0.5f, view.getAlpha(), 0f);
    }

    /**
     * Runs the main looper's queued work and moves its clock on two seconds, so posted callbacks
     * and animations due in that window finish before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
