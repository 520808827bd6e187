/*
 * Checks that a failure followed by a success leaves the callback's latch count at zero.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LatchCallbackTest {
    @Test
    public void latchIsReleasedByAnyCallbackOnce() {
        LatchCallback callback = new LatchCallback();
        callback.onFailure(new Exception("x"));
        callback.onSuccess(null);
        assertEquals(0, callback.latch.getCount());
    }
}
