/*
 * Checks EntryEncoder's two variants inside a JsonObjectWriter. Variant 1, registered for map
 * entries, writes an object with "key" and then "value". Variant 0 throws EncodingException.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;

import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryEncoderTest {

    @Test
    public void variantOneWritesKeyThenValueAndVariantZeroFails() throws Exception {
        // The writer looks up an object encoder for each value's class, so registering SimpleEntry
        // is what sends the entry to EntryEncoder.
        HashMap objectEncoders = new HashMap();
        objectEncoders.put(AbstractMap.SimpleEntry.class, new EntryEncoder(1));
        HashMap valueEncoders = new HashMap();
        valueEncoders.put(String.class, new ValueWriter(0));
        StringWriter out = new StringWriter();
        JsonObjectWriter writer = new JsonObjectWriter(out, objectEncoders, valueEncoders, null, false);
        writer.encodeValue(new AbstractMap.SimpleEntry("k", 7));
        // Output reaches the StringWriter only after the writer's inner writer is flushed.
        writer.writer.flush();
        // The key is a String and goes through ValueWriter, so it is quoted; the integer 7 is
        // written as a bare number.
        assertEquals("{\"key\":\"k\",\"value\":7}", out.toString());

        assertThrows(EncodingException.class, () -> new EntryEncoder(0).encode("x", writer));
    }
}
