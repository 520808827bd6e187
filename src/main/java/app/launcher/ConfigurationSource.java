package app.launcher;

/**
 * The source of device configuration changes; ConfigurationSourceImpl keeps its listeners.
 */
public interface ConfigurationSource {
}
