package app.launcher;

/**
 * Registered with ConfigurationSourceImpl: told when the device configuration changes, so the
 * home screen re-lays its widgets and fab.
 */
public interface WidgetChangeListener {
    void onConfigChanged(DeviceConfig config);
}
