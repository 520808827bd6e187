package app.launcher;

public final class IntArraySerializer
        extends PrimitiveArraySerializer {
    /**
     * Shared stateless singleton; the public constructor still allows more instances.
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
    public final int sizeOf(Object object) {
        return ((int[]) object).length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int index, Object builderObject, boolean checkIndex) {
        IntArrayBuilder builder = (IntArrayBuilder) builderObject;
        int value = compositeDecoder.decodeIntElement(this.descriptor, index);
        // The builder is grown before the write so the position stays inside the buffer.
        Counter.increment(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object object, int size) {
        int[] array = (int[]) object;
        int index = 0;
        // Only the first size elements are written; size must not exceed the array length.
        while (index < size) {
            SerialDescriptor serialDescriptor = this.descriptor;
            compositeEncoder.encodeIntElement(index, array[index], serialDescriptor);
            ++index;
        }
    }

    @Override
    public final Object toBuilder(Object object) {
        int[] array = (int[]) object;
        return new IntArrayBuilder(array);
    }

    @Override
    public final Object empty() {
        // A fresh zero-length array is returned on every call.
        return new int[0];
    }
}
