/*
 * Serialises operating-system details as four named fields through a field-writing context, using
 * one shared stateless instance.
 */
package app.launcher;

import java.io.IOException;

public final class DeviceInfoEncoder implements FieldWriter {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();

    public static final FieldDescriptor PLATFORM_KEY =
            FieldDescriptor.of("platform");
    public static final FieldDescriptor VERSION_KEY =
            FieldDescriptor.of("version");
    public static final FieldDescriptor BUILD_VERSION_KEY =
            FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor JAILBROKEN_KEY =
            FieldDescriptor.of("jailbroken");

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // obj must be an OperatingSystemInfo and context a FieldWriter2, or the casts throw
        // ClassCastException.
        OperatingSystem deviceInfo = (OperatingSystem) obj;
        FieldWriter2 ctx = (FieldWriter2) context;
        // Fields are written in a fixed order: platform, version, buildVersion, jailbroken. Each
        // one uses its own descriptor constant, so renaming a key only requires changing that
        // descriptor.
        ctx.add(PLATFORM_KEY, ((OperatingSystemInfo) deviceInfo).platform);
        ctx.add(VERSION_KEY, ((OperatingSystemInfo) deviceInfo).version);
        ctx.add(BUILD_VERSION_KEY, ((OperatingSystemInfo) deviceInfo).buildVersion);
        ctx.add(JAILBROKEN_KEY, ((OperatingSystemInfo) deviceInfo).jailbroken);
    }
}
