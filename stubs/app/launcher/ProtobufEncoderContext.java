package app.launcher;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for firebase-encoders-proto's ProtobufDataEncoderContext constants: the charset
 * strings are written in (UTF-8) and the descriptors of a map entry's key (tag 1) and value
 * (tag 2), which the map-entry encoder (EntryEncoder variant 1) writes.
 */
public final class ProtobufEncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final FieldDescriptor MAP_KEY_DESC = descriptor("key", 1);
    public static final FieldDescriptor MAP_VALUE_DESC = descriptor("value", 2);

    private ProtobufEncoderContext() {
    }

    private static FieldDescriptor descriptor(String name, int tag) {
        Map<Class<?>, Object> properties = Collections.singletonMap(ProtobufAnnotation.class, new ProtobufField(tag, NumberEncoding.DEFAULT));
        return new FieldDescriptor(name, properties);
    }
}
