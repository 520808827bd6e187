package app.launcher;

/**
 * A provider of a dependency instance (ProviderFactory takes its second provider as one).
 */
public interface InstanceProvider extends ValueProvider {
}
