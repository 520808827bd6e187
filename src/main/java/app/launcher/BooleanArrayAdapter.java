/*
 * Serializes boolean arrays through the kotlinx.serialization primitive array base class. While
 * decoding, that base class calls toBuilder, empty and collectionSize, and readElement appends one
 * decoded element at a time to a BooleanArrayBuilder. While encoding, writeContent writes the
 * elements in index order. Element descriptors come from getDescriptor(), which the base class
 * derives from the BooleanSerializer passed to super.
 */
package app.launcher;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

/**
 * Adapter for boolean array fields; the shared INSTANCE is bound to the boolean element serializer.
 */
public final class BooleanArrayAdapter extends PrimitiveArraySerializer {
    public static final BooleanArrayAdapter INSTANCE = new BooleanArrayAdapter();

    public BooleanArrayAdapter() {
        super(BooleanSerializer.INSTANCE);
    }

    @Override
    public final Object empty() {
        // A zero-length array that a fresh builder can start from.
        return new boolean[0];
    }

    @Override
    public final Object toBuilder(Object obj) {
        // The cast fails with ClassCastException for anything other than a boolean[].
        return new BooleanArrayBuilder((boolean[]) obj);
    }

    @Override
    public final int collectionSize(Object obj) {
        return ((boolean[]) obj).length;
    }

    @Override
    public final void readElement(CompositeDecoder arrayReader, int i, PrimitiveArrayBuilder obj, boolean z) {
        BooleanArrayBuilder builder = (BooleanArrayBuilder) obj;
        // i is the element index within the array descriptor, and the trailing flag z is not read
        // here.
        boolean bool = arrayReader.decodeBooleanElement(getDescriptor(), i);
        // The builder grows before the write, then the value goes at its position.
        builder.append$kotlinx_serialization_core(bool);
    }

    @Override
    public final void writeContent(CompositeEncoder writer, Object array, int length) {
        boolean[] booleans = (boolean[]) array;
        // Only the first length elements are written, so a length of 3 on a 5-element array writes
        // indices 0 to 2.
        for (int i = 0; i < length; i++) {
            writer.encodeBooleanElement(getDescriptor(), i, booleans[i]);
        }
    }
}
