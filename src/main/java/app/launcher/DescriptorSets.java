package app.launcher;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class DescriptorSets {
    public static final Set descriptorSet = SchemaDatabase.setOf(new SerialDescriptor[]{FirstDescriptorSource.descriptor, SecondDescriptorSource.descriptor, ThirdDescriptorSource.descriptor, FourthDescriptorSource.descriptor});

    public static final boolean isKnownDescriptor(SerialDescriptor serialDescriptor) {
        // Both conditions have to hold; a descriptor in the set still fails the first check if
        // that returns false.
        return serialDescriptor.csuKXDIQovdidunMPUqRRS0() && descriptorSet.contains(serialDescriptor);
    }
}
