/*
 * Checks ProtoMessage's per-field presence tracking through its static setters and clearers, and
 * the protobuf-lite default instance and builder it hands out.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtoMessageTest {
    @Test
    public void presenceBitsFollowSetAndClear() {
        ProtoMessage message = new ProtoMessage();
        ProtoMessage.setSubtitle(message, "x");
        ProtoMessage.setScore(message, 2.5d);
        assertTrue(message.hasSubtitle());
        assertTrue(message.hasScore());
        assertFalse(message.hasLastUpdate());

        // Clearing the subtitle drops its presence and resets it to the empty string, while the
        // score stays present.
        ProtoMessage.clearSubtitle(message);
        assertFalse(message.hasSubtitle());
        assertEquals("", message.getSubtitle());
        assertTrue(message.hasScore());
    }

    @Test
    public void dispatchAnswersProtobufLiteOperations() {
        ProtoMessage message = ProtoMessage.getDefaultInstance();
        assertTrue(message.isInitialized());
        // The default instance reports itself as the default for its type.
        assertSame(message, message.getDefaultInstanceForType());
        assertTrue(message.newBuilderForType() instanceof ProtoMessageBuilder);
    }
}
