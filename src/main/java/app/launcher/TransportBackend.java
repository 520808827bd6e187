package app.launcher;

/**
 * A transport backend that BackendRegistry builds and caches by name (CctBackendFactory.create).
 */
public interface TransportBackend {
}
