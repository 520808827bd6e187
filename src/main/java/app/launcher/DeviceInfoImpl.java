/*
 * An immutable holder whose constructor copies its nine arguments one-for-one into final fields.
 */
package app.launcher;

/**
 * A crash report's device (DeviceInfoWriter writes these fields under their own names).
 */
public final class DeviceInfoImpl {
    public final int arch;
    public final String model;
    public final int cores;
    public final long ram;
    public final long diskSpace;
    public final boolean simulator;
    public final int state;
    public final String manufacturer;
    public final String modelClass;

    /**
     * Arguments are positional, and several neighbours share a type (int cores and state, long ram
     * and diskSpace), so swapped values still compile.
     */
    public DeviceInfoImpl(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }
}
