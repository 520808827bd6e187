package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * A structured or compound encoder for encoding structured data, such as classes or collections.
 *
 * @see Encoder
 */
public interface StructuredEncoder {

    /**
     * Argument order differs between methods. This one and encodeNamedValue take the value first
     * and the descriptor last.
     */
    void encodeIntegerWithDescriptor(int value, int index, SerialDescriptor descriptor);

    /**
     * The byte, char, double, short and inline variants take the same SerialDescriptor as the others.
     */
    void encodeByteElement(SerialDescriptor descriptor, int index, byte value);

    void encodeCharElement(SerialDescriptor descriptor, int index, char value);

    void encodeLongElement(SerialDescriptor descriptor, int index, long value);

    void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);

    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);

    void encodeNamedValue(int index, String value, SerialDescriptor descriptor);

    boolean shouldEncodeElementDefault();

    void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

    void encodeFloatElement(SerialDescriptor descriptor, int index, float value);

    void endStructure();

    void encodeDoubleElement(SerialDescriptor descriptor, int index, double value);

    Encoder encodeInlineElement(SerialDescriptor descriptor, int index);

    void encodeShortElement(SerialDescriptor descriptor, int index, short value);
}
