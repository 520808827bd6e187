package app.launcher;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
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
}
