package app.launcher;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class GeneratedDescriptor extends NumberedBase implements CancelListener {
    public final int count;
    public final String serialName;
    public final ElementInfo elementNames;

    public GeneratedDescriptor(int size, String serialName, ElementInfo elementNames) {
        // count must not exceed the length of elementNames.names, or the loop in
        // getElementDescriptors goes past its end.
        super(0);
        this.count = size;
        this.serialName = serialName;
        this.elementNames = elementNames;
    }

    // One descriptor per element, named "<serialName>.<elementName>"
    @Override
    public final Object getElementDescriptors() {
        int size = count;
        SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[size];
        int i = 0;
        // For example, serialName "Mode" with names {"A","B"} gives "Mode.A" and "Mode.B". Each is
        // a structure-kind descriptor with no type parameters and no options.
        while (i < size) {
            String elementName = serialName + "." + elementNames.names[i];
            ElementOptions elementOptions = ElementOptions.NONE;
            StructureDescriptorKind structure = StructureDescriptorKind.INSTANCE;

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
        // A count of 0 gives an empty array.
        return serialDescriptorArr;
    }
}
