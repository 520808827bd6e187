/*
 * Recognises the descriptors of kotlinx.serialization's four unsigned-integer serializers (UInt,
 * ULong, UByte, UShort), which describe inline value classes.
 */
package app.launcher;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.UShortSerializer;

public abstract class DescriptorSets {
    /**
     * Built once at class load from each serializer's singleton descriptor.
     */
    public static final Set descriptorSet = SchemaDatabase.setOf(new SerialDescriptor[]{UIntSerializer.INSTANCE.getDescriptor(), ULongSerializer.INSTANCE.getDescriptor(), UByteSerializer.INSTANCE.getDescriptor(), UShortSerializer.INSTANCE.getDescriptor()});

    public static final boolean isKnownDescriptor(SerialDescriptor serialDescriptor) {
        // isInline is tested first, so a descriptor that is not inline is rejected without a set
        // lookup.
        return serialDescriptor.isInline() && descriptorSet.contains(serialDescriptor);
    }
}
