package app.launcher;

/**
 * Holds the service registry (LauncherQueryTask kind 0 registers a service in it).
 */
public final class ServiceContainer {
    public final Registry registry = new Registry();

    /** Puts services into ServiceRegistry's shared map (by class name), under its lock. */
    public static final class Registry {
        public final void register(ServiceRegistry service) {
            synchronized (ServiceRegistry.lock) {
                ServiceRegistry.registry.put(service.getClass().getName(), service);
            }
        }
    }
}
