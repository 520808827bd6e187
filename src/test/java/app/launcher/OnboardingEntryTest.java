package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OnboardingEntryTest {
    @Test
    public void equalityCoversAllFieldsAndToleratesNulls() {
        OnboardingCallbacks callbacks = new OnboardingCallbacks(null, null);
        OnboardingEntry a = new OnboardingEntry(callbacks, null, "tag");
        OnboardingEntry b = new OnboardingEntry(callbacks, null, "tag");
        assertTrue(a.equals(b));
        assertEquals(a.hashCode(), b.hashCode());
        assertFalse(a.equals(new OnboardingEntry(callbacks, null, "other")));
        assertFalse(a.equals(null));
    }

    @Test
    public void latchIsReleasedByAnyCallbackOnce() {
        LatchCallback callback = new LatchCallback();
        callback.onFailure(new Exception("x"));
        callback.onSuccess(null);
        assertEquals(0, callback.latch.getCount());
    }
}
