/*
 * Checks that the JSON object writer writes nested objects with encoders registered per class and
 * writes byte arrays as Base64. With skipNulls set, it leaves out map entries whose value is null.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonObjectWriterTest {

    /**
     * Builds a writer over a StringWriter with two object encoders plus the string and boolean
     * value encoders, encodes one value, and flushes before reading the text so that no output is
     * left in the writer's buffer.
     */
    private static String encode(Object value, boolean skipNulls) throws Exception {
        HashMap objectEncoders = new HashMap();
        objectEncoders.put(TimeRange.class, TimeRangeSerializer.INSTANCE);
        objectEncoders.put(OperatingSystemInfo.class, DeviceInfoEncoder.INSTANCE);
        // The builder's default value encoders: strings and booleans.
        HashMap valueEncoders = new HashMap();
        valueEncoders.put(String.class, new ValueWriter(0));
        valueEncoders.put(Boolean.class, new ValueWriter(1));
        StringWriter out = new StringWriter();
        JsonObjectWriter writer = new JsonObjectWriter(out, objectEncoders, valueEncoders, null, skipNulls);
        writer.encodeValue(value);
        writer.writer.flush();
        return out.toString();
    }

    @Test
    public void registeredEncodersWriteFieldsAndSkipNullsDropsNullEntries() throws Exception {
        Map map = new LinkedHashMap();
        map.put("range", new TimeRange(5L, 9L));
        map.put("gone", null);
        map.put("os", new OperatingSystemInfo(3, "14", "UP1A", false));
        map.put("bytes", new byte[] {1, 2, 3});
        // Entries come out in LinkedHashMap insertion order, and the null "gone" entry is dropped.
        assertEquals("{\"range\":{\"startMs\":5,\"endMs\":9},"
                + "\"os\":{\"platform\":3,\"version\":\"14\",\"buildVersion\":\"UP1A\",\"jailbroken\":false},"
                + "\"bytes\":\"AQID\"}", encode(map, true));
        // Without skipNulls, the same null entry is written as a JSON null.
        assertEquals("{\"gone\":null}", encode(java.util.Collections.singletonMap("gone", null), false));
    }
}
