package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/**
 * Static helpers that the app's files call under this name.
 */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    /**
     * Descriptor of a value that is written as a single string under the given serial name.
     */
    public static SerialDescriptor descriptorFor(String serialName) {
        return new PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING.INSTANCE);
    }

    /**
     * Descriptor of an element of the given kind, its elements added by the builder.
     */
    public static SerialDescriptor createElementDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }

    /**
     * Message for a position index outside 0..size, as Guava's Preconditions words it.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        } else if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        } else {
            return desc + " (" + index + ") must not be greater than size (" + size + ")";
        }
    }
}
