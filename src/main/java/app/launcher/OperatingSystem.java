package app.launcher;

/**
 * A crash report's operating system (platform, version, build version, jailbroken);
 * OperatingSystemInfo holds the values.
 */
public abstract class OperatingSystem {
}
