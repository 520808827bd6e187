/*
 * Checks how the script NULL value converts: to the string "null", to zero, to false and to a null
 * iterator. It must equal a new NullValue but not UNDEFINED.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;

import org.junit.Test;

public class NullValueTest {
    @Test
    public void nullReadsAsNullZeroFalseAndRejectsCalls() {
        NullValue value = ScriptValue.NULL;
        assertEquals("null", value.asString());
        assertEquals(0.0, value.asNumber(), 0.0);
        assertEquals(Boolean.FALSE, value.asBoolean());
        assertNull(value.iterator());
        assertEquals(new NullValue(), value);
        assertNotEquals(ScriptValue.UNDEFINED, value);
        // Any call on null must throw IllegalStateException, with a message naming the function
        // that was asked for.
        try {
            value.call("length", null, new ArrayList());
            fail();
        } catch (IllegalStateException e) {
            assertEquals("null has no function length", e.getMessage());
        }
    }
}
