/*
 * Describes a serializable type with exactly one element and reports itself as inline. equals
 * treats two descriptors as the same when both are of this class and their serial names,
 * type-parameter descriptors, element counts, and each element's serial name and kind all match;
 * hashCode derives from the superclass hash.
 */
package app.launcher;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * A serial descriptor implementation for single-field (inline) serializable entries.
 */
public final class SingleFieldSerialDescriptor extends PluginGeneratedSerialDescriptor {

    public final boolean inline;

    public SingleFieldSerialDescriptor(String serialName, GeneratedSerializer serializer) {
        super(serialName, serializer, 1);
        this.inline = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SingleFieldSerialDescriptor)) {
            return false;
        }

        final SerialDescriptor otherDesc = (SerialDescriptor) other;

        if (!Intrinsics.areEqual(getSerialName(), otherDesc.getSerialName())) {
            return false;
        }

        final SingleFieldSerialDescriptor otherInline = (SingleFieldSerialDescriptor) other;
        // The constructor always sets inline to true, so in practice only the type-parameter
        // descriptor arrays decide this check.
        if (!otherInline.inline
                || !Arrays.equals(
                getTypeParameterDescriptors$kotlinx_serialization_core(),
                otherInline.getTypeParameterDescriptors$kotlinx_serialization_core())) {
            return false;
        }

        if (otherDesc.getElementsCount() != getElementsCount()) {
            return false;
        }

        // Elements are compared position by position on serial name and kind only, not by full
        // descriptor equality.
        for (int i = 0; i < getElementsCount(); ++i) {
            if (!Intrinsics.areEqual(getElementDescriptor(i).getSerialName(), otherDesc.getElementDescriptor(i).getSerialName())
                    || !Intrinsics.areEqual(getElementDescriptor(i).getKind(), otherDesc.getElementDescriptor(i).getKind())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean isInline() {
        return inline;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31;
    }

}
