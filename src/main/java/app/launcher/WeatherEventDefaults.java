package app.launcher;

/**
 * Exposes the shared companion instance as a constant.
 */
public interface WeatherEventDefaults {

    WeatherEventDefaultsCompanion Companion = WeatherEventDefaultsCompanion.INSTANCE;

    /** Turns a shortcut pin request (AddItemActivity's) into the launcher item it pins. */
    launcher.PackageInfoBase handlePinItemRequest(android.content.pm.LauncherApps.PinItemRequest request);
}
