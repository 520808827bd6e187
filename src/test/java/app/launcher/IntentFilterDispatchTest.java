/*
 * Checks that filter returns the same dispatch when the check holds, and a different one with no
 * payload when it fails.
 */
package app.launcher;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class IntentFilterDispatchTest {

    @Test
    public void passingCheckKeepsTheValueAndFailingOneReplacesIt() {
        // The (tag, message) callback does nothing, so the test sees only the returned values.
        IntentFilterDispatch dispatch = new IntentFilterDispatch("value", 2, (tag, message) -> { });

        assertSame(dispatch, dispatch.filter("never shown", value -> "value".equals(value)));

        LabelUtils failed = dispatch.filter("must be empty", value -> ((String) value).isEmpty());
        assertNotSame(dispatch, failed);
        // Quiet mode: a failed check reads as no value.
        assertNull(failed.getPayload());
    }
}
