package app.launcher;

/**
 * DeviceProfile's Kotlin companion (DeviceProfile.Companion); no file calls a member on it.
 */
public final class DeviceProfileCompanion {
}
