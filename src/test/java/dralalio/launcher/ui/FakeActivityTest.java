package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FakeActivityTest {
    @Test
    public void startsFromTheManifestAndStaysOpen() {
        // No body of its own: it runs FragmentActivity's lifecycle to resumed and doesn't finish.
        FakeActivity activity = Robolectric.buildActivity(FakeActivity.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertFalse(activity.isFinishing());
    }
}
