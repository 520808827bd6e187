/*
 * Builds, on demand, an array of serial descriptors with one entry per enum element. Each call to
 * invoke creates count object-kind descriptors, each named after serialName and the enum's element
 * name at that index, with no type parameters and empty options. The fields are fixed at
 * construction, so repeated calls give new arrays with the same content.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class GeneratedDescriptor extends NumberedBase implements Function0 {
    public final int count;
    public final String serialName;
    public final EnumDescriptor elementNames;

    public GeneratedDescriptor(int size, String serialName, EnumDescriptor elementNames) {
        // count must not exceed the element count of elementNames, or the loop in invoke goes past
        // its end.
        super(0);
        this.count = size;
        this.serialName = serialName;
        this.elementNames = elementNames;
    }

    // One descriptor per element, named "<serialName>.<elementName>"
    @Override
    public final Object invoke() {
        int size = count;
        SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[size];
        int i = 0;
        while (i < size) {
            // Example: serialName "Mode" and element 0 named "DARK" give "Mode.DARK".
            String elementName = serialName + "." + elementNames.getElementName(i);
            ElementOptions elementOptions = ElementOptions.NONE;
            // Each element is described as an object structure, as for enum entries without
            // fields.
            StructureKind.OBJECT structure = StructureKind.OBJECT.INSTANCE;

            // A zero-length array, because the element descriptors take no type parameters.
            SerialDescriptor[] typeParams = new SerialDescriptor[0];
            SerialDescriptor element = ContinuationUtils.createElementDescriptor(
                    elementName,
                    structure,
                    typeParams,
                    elementOptions
            );

            serialDescriptorArr[i] = element;
            i++;
        }
        // Returned as Object to satisfy Function0's signature; callers cast it back to
        // SerialDescriptor[].
        return serialDescriptorArr;
    }
}
