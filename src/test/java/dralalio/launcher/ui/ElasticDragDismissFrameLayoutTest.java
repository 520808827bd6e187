/*
 * Checks that the layout's dismiss listeners fire only when a released drag went past
 * dismissDistance.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;


import app.launcher.ReplyDragListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElasticDragDismissFrameLayoutTest {
    @Test
    public void onlyADragPastTheDismissDistanceReachesTheListeners() {
        ElasticDragDismissFrameLayout layout =
                new ElasticDragDismissFrameLayout(RuntimeEnvironment.getApplication(), null);
        layout.dismissDistance = 100f;
        // A one-element array lets the lambda count calls despite Java's effectively-final rule.
        int[] dismissed = {0};
        layout.listeners.add((ReplyDragListener) () -> dismissed[0]++);

        // A drag of 50 is under the 100 threshold, so release springs back to offset 0 and calls
        // no listener.
        layout.dragBy(50);
        layout.releaseDrag();
        assertEquals(0, dismissed[0]);
        assertEquals(0f, layout.dragOffset, 0f);
        assertEquals(0f, layout.getTranslationY(), 0f);

        // A drag of 150 passes 100, so the listener runs once and the offset stays at 150.
        layout.dragBy(150);
        layout.releaseDrag();
        assertEquals(1, dismissed[0]);
        assertEquals(150f, layout.dragOffset, 0f);
    }
}
