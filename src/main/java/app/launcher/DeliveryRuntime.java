package app.launcher;

/**
 * The transport runtime; TaskExecutorHub's logger is keyed to its class name.
 */
public final class DeliveryRuntime {
    private DeliveryRuntime() {
    }
}
