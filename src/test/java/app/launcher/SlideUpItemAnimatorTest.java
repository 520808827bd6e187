/*
 * Drives SlideUpItemAnimator without a RecyclerView. One test queues a holder as an add or a move,
 * ends it through ItemDismissAction and counts how often a finished-listener is called. The other
 * slides a view in, ends all animations at once, and checks that nothing the animator or its
 * springs keep holds the view alive.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SlideUpItemAnimatorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The last add (kind 0) or move (any other kind) to end tells the listeners that wait for all animations. */
    @Test
    public void theLastAddOrMoveToEndTellsTheWaitingListeners() {
        // Kind 0 queues the holder among the add animations and kind 1 among the move animations,
        // so the holder is the animator's only running animation.
        for (int kind = 0; kind < 2; kind++) {
            SlideUpItemAnimator animator = new SlideUpItemAnimator(app);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(app)) {};
            (kind == 0 ? animator.addAnimations : animator.moveAnimations).add(holder);
            AtomicInteger ended = new AtomicInteger();
            // ItemAnimator.isRunning with a listener queues the listener while animations run. A
            // count of 1 after transform shows that ending the holder's animation finished the
            // animator.
            animator.isRunning(ended::incrementAndGet);
            new ItemDismissAction(animator, holder, kind).transform(false);
            assertEquals("kind " + kind, 1, ended.get());
        }
    }

    /** A row's view that slid in and is then dropped is freed, springs and all. */
    @Test
    public void aDroppedViewIsFreedWithItsSprings() throws Exception {
        WeakReference<View> dropped = slideInAndEnd(new SlideUpItemAnimator(app));
        // Requests garbage collection up to 50 times, 10 ms apart, about half a second, since a
        // single System.gc call need not clear weak references.
        for (int i = 0; i < 50 && dropped.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(dropped.get());
    }

    /**
     * Kept in its own method so that no local variable of the calling test still refers to the
     * view when collection is attempted.
     */
    private WeakReference<View> slideInAndEnd(SlideUpItemAnimator animator) {
        View view = new View(app);
        animator.animateAdd(new RecyclerView.ViewHolder(view) {});
        animator.runPendingAnimations();
        animator.endAnimations();
        return new WeakReference<>(view);
    }
}
