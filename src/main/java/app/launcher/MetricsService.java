package app.launcher;

/**
 * Registry type of the usage metrics service (MetricsServiceImpl); LauncherStartup starts it.
 */
public interface MetricsService {
}
