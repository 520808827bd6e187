/*
 * Serializes int arrays for kotlinx.serialization through the PrimitiveArraySerializer base, with
 * IntSerializer as the element serializer. Writing encodes each int under its index, and reading
 * appends each decoded int to an IntArrayBuilder.
 */
package app.launcher;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class IntArraySerializer
        extends PrimitiveArraySerializer {
    /**
     * The single shared instance is created in the static block and holds no per-call state.
     */
    public static final app.launcher.IntArraySerializer INSTANCE;

    static {
        IntArraySerializer intArraySerializer = new IntArraySerializer();
        INSTANCE = intArraySerializer;
    }

    public IntArraySerializer() {
        super(IntSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(Object object) {
        return ((int[]) object).length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int index, PrimitiveArrayBuilder builderObject, boolean checkIndex) {
        IntArrayBuilder builder = (IntArrayBuilder) builderObject;
        // Each int is decoded under the descriptor at the given index and appended in arrival
        // order; the index does not position the value in the builder.
        int value = compositeDecoder.decodeIntElement(getDescriptor(), index);
        // The builder grows before the write so the position stays inside its buffer.
        builder.append$kotlinx_serialization_core(value);
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object object, int size) {
        // size must not exceed array.length, or the loop throws ArrayIndexOutOfBoundsException; a
        // size of 0 writes nothing.
        int[] array = (int[]) object;
        int index = 0;
        while (index < size) {
            SerialDescriptor serialDescriptor = getDescriptor();
            compositeEncoder.encodeIntElement(serialDescriptor, index, array[index]);
            ++index;
        }
    }

    @Override
    public final Object toBuilder(Object object) {
        int[] array = (int[]) object;
        // The builder starts from the given array's contents, so later appends extend it.
        return new IntArrayBuilder(array);
    }

    @Override
    public final Object empty() {
        return new int[0];
    }
}
