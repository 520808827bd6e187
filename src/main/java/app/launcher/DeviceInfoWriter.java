package app.launcher;

import java.io.IOException;

/**
 * Encodes a DeviceInfo field by field under fixed names; the names are the wire keys, so renaming
 * one changes the encoded output.
 */
public final class DeviceInfoWriter implements FieldWriter {

    public static final DeviceInfoWriter instance = new DeviceInfoWriter();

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
    public final void write(Object obj, Object objectEncoderContext) throws IOException {
        // Both casts throw ClassCastException if the context is not a FieldWriter2 or the value is
        // not a DeviceInfoImpl.
        DeviceInfo deviceInfo = (DeviceInfo)obj;
        FieldWriter2 encoderContext = (FieldWriter2)objectEncoderContext;
        DeviceInfoImpl impl = (DeviceInfoImpl)deviceInfo;
        int arch = impl.arch;
        // Fields are written in a fixed order, arch first and modelClass last, with primitive
        // fields written through their typed adders.
        encoderContext.addInt(ARCH_FIELD, arch);
        String model = impl.model;
        encoderContext.addObject(MODEL_FIELD, model);
        encoderContext.addInt(CORES_FIELD, impl.cores);
        encoderContext.addLong(RAM_FIELD, impl.ram);
        encoderContext.addLong(DISK_SPACE_FIELD, impl.diskSpace);
        encoderContext.addBoolean(SIMULATOR_FIELD, impl.simulator);
        encoderContext.addInt(STATE_FIELD, impl.state);
        encoderContext.addObject(MANUFACTURER_FIELD, impl.manufacturer);
        encoderContext.addObject(MODEL_CLASS_FIELD, impl.modelClass);
        return;
    }
}
