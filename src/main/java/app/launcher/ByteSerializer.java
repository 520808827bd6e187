/*
 * Serializes Kotlin Byte values with kotlinx.serialization by passing each value straight to the
 * encoder's and decoder's byte methods. One shared primitive descriptor named kotlin.Byte
 * describes the format.
 */
package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class ByteSerializer implements KSerializer {
   public static final ByteSerializer INSTANCE = new ByteSerializer();
   public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKind.BYTE.INSTANCE);

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The value must be a Number. Wider values are narrowed by byteValue to their low 8 bits, so
      // 300 becomes 44.
      encoder.encodeByte(((Number)value).byteValue());
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.decodeByte();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
