/*
 * Tests ExpectedLengthSource, which reads a body that should be exactly a given number of bytes.
 * The CallScope stub records the exception given at each finish, which shows how many times the
 * source finished and whether it ended cleanly.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;
import org.junit.Test;

public class ExpectedLengthSourceTest {
    private final List<IOException> finishes = new ArrayList<>();
    /**
     * The stub hands back the same exception it receives, so the source sees the exception
     * unchanged.
     */
    private final CallScope call = (responseDone, requestDone, e) -> {
        finishes.add(e);
        return e;
    };

    @Test
    public void overrunFailsOnceWithProtocolException() throws IOException {
        // The buffer holds 5 bytes but only 3 are expected, so one read of up to 10 goes past the
        // limit.
        ExpectedLengthSource source = new ExpectedLengthSource(call, new Buffer().writeUtf8("hello"), 3);
        try {
            source.read(new Buffer(), 10);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ProtocolException);
        }
        // No bytes are counted for the read that failed.
        assertEquals(0, source.totalBytes);
        source.close();
        // Closing after the failure does not finish the call a second time.
        assertEquals(1, finishes.size());
    }

    @Test
    public void reachingLengthFinishesCleanlyOnce() throws IOException {
        ExpectedLengthSource source = new ExpectedLengthSource(call, new Buffer().writeUtf8("abc"), 3);
        // Exactly 3 bytes match the expected length; the next read returns -1, which marks the
        // end.
        assertEquals(3, source.read(new Buffer(), 10));
        assertEquals(-1, source.read(new Buffer(), 10));
        assertEquals(1, finishes.size());
        // A null exception at the single finish means the body ended without error.
        assertNull(finishes.get(0));
    }
}
