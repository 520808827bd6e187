/*
 * SingleEventLiveData passes a value to its observers only when its pending flag was set
 * beforehand. Removing the caller's own observer also drops the wrapper the class keeps for it.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleEventLiveDataTest {
    @Test
    public void deliversOnlyPendingEventsAndRemovesByTheUnwrappedObserver() {
        SingleEventLiveData events = new SingleEventLiveData();
        List<Object> seen = new ArrayList<>();
        Observer observer = seen::add;
        events.observeForever(observer);

        // Setting pending before setValue is what lets "first" reach the observer.
        events.pending.set(true);
        events.setValue("first");
        // No pending flag: the value is set but not passed on.
        events.setValue("second");
        assertEquals(List.of("first"), seen);

        events.removeObserver(observer);
        assertFalse(events.hasObservers());
        // An empty wrappers collection shows that removal found the wrapper through the unwrapped
        // observer the caller passed.
        assertEquals(0, events.wrappers.size());
    }
}
