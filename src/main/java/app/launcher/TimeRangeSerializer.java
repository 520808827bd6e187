/*
 * Writes a TimeRange into a field encoder context as two fields, startMs and endMs. Each field is
 * described by a FieldDescriptor that carries its protobuf tag. The descriptors are built once in
 * the static initializer and shared by the single INSTANCE.
 */
package app.launcher;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TimeRangeSerializer implements FieldWriter {
  public static final TimeRangeSerializer INSTANCE = new TimeRangeSerializer();
  public static final FieldDescriptor START_MS;
  public static final FieldDescriptor END_MS;

  // Each field descriptor carries its protobuf tag (1 and 2) with the default number encoding
  static {
    NumberEncoding encoding = NumberEncoding.DEFAULT;
    ProtobufField startTag = new ProtobufField(1, encoding);
    Map map = new HashMap<>();
    map.put(ProtobufAnnotation.class, startTag);
    // The map is copied and wrapped as unmodifiable, so later changes to map cannot reach the
    // descriptor.
    START_MS = new FieldDescriptor("startMs", Collections.unmodifiableMap(new HashMap<>(map)));
    ProtobufField endTag = new ProtobufField(2, encoding);
    Map endMap = new HashMap<>();
    endMap.put(ProtobufAnnotation.class, endTag);
    END_MS = new FieldDescriptor("endMs", Collections.unmodifiableMap(new HashMap<>(endMap)));
  }

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    TimeRange timeRange = (TimeRange) obj;
    FieldWriter2 objectEncoderContext = (FieldWriter2) obj2;
    // Fields are written in tag order, start before end, straight from the TimeRange with no
    // checks on the values.
    objectEncoderContext.add(START_MS, timeRange.startMs);
    objectEncoderContext.add(END_MS, timeRange.endMs);
  }
}
