package app.launcher;

/**
 * What ServiceProviderFactory builds from the registry's ServiceType. No file in the build looks it up yet.
 */
public final class ServiceProvider {
    public final ServiceType type;

    public ServiceProvider(ServiceType type) {
        this.type = type;
    }
}
