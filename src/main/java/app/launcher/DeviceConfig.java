package app.launcher;

/**
 * The device configuration a WidgetChangeListener is told of; no member is read through this type.
 */
public interface DeviceConfig {
}
