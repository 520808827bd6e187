package app.launcher;

/**
 * What ServiceProviderFactory builds from the registry's ServiceType. Nothing looks it up.
 */
public final class ServiceProvider {
    public final ServiceType type;

    public ServiceProvider(ServiceType type) {
        this.type = type;
    }
}
