package app.launcher;

/**
 * The device checks handed out by the registry. Callers touch its {@link #Companion} before the
 * inlined manufacturer checks (the static helpers of {@link DeviceInfo}).
 */
public final class DeviceChecks {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
