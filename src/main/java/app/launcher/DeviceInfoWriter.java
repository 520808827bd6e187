/*
 * Writes the nine values of a DeviceInfoImpl into an encoder context, pairing each value with a
 * named FieldDescriptor. encode casts both arguments to the expected types, then calls add once
 * per field in the order the descriptors are declared.
 */
package app.launcher;

import java.io.IOException;

public final class DeviceInfoWriter implements FieldWriter {

    /**
     * Shared instance: the class keeps no per-call state, only the constant descriptors.
     */
    public static final DeviceInfoWriter instance = new DeviceInfoWriter();

    /**
     * Each descriptor is passed to add with the impl field of the same name, so renaming or
     * reordering one changes what the context receives.
     */
    public static final FieldDescriptor ARCH_FIELD = FieldDescriptor.of("arch");
    public static final FieldDescriptor MODEL_FIELD = FieldDescriptor.of("model");
    public static final FieldDescriptor CORES_FIELD = FieldDescriptor.of("cores");
    public static final FieldDescriptor RAM_FIELD = FieldDescriptor.of("ram");
    public static final FieldDescriptor DISK_SPACE_FIELD = FieldDescriptor.of("diskSpace");
    public static final FieldDescriptor SIMULATOR_FIELD = FieldDescriptor.of("simulator");
    public static final FieldDescriptor STATE_FIELD = FieldDescriptor.of("state");
    public static final FieldDescriptor MANUFACTURER_FIELD = FieldDescriptor.of("manufacturer");
    public static final FieldDescriptor MODEL_CLASS_FIELD = FieldDescriptor.of("modelClass");

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // Both casts throw ClassCastException for any other object or context type, before
        // anything is added.
        DeviceInfoImpl deviceInfo = (DeviceInfoImpl)obj;
        FieldWriter2 encoderContext = (FieldWriter2)objectEncoderContext;
        DeviceInfoImpl impl = (DeviceInfoImpl)deviceInfo;
        int arch = impl.arch;
        encoderContext.add(ARCH_FIELD, arch);
        String model = impl.model;
        encoderContext.add(MODEL_FIELD, model);
        encoderContext.add(CORES_FIELD, impl.cores);
        encoderContext.add(RAM_FIELD, impl.ram);
        encoderContext.add(DISK_SPACE_FIELD, impl.diskSpace);
        encoderContext.add(SIMULATOR_FIELD, impl.simulator);
        encoderContext.add(STATE_FIELD, impl.state);
        encoderContext.add(MANUFACTURER_FIELD, impl.manufacturer);
        encoderContext.add(MODEL_CLASS_FIELD, impl.modelClass);
        return;
    }
}
