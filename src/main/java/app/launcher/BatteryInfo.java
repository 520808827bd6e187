package app.launcher;

/**
 * The battery widget's current status, as a WidgetState snapshot holds it. No file reads its
 * members yet; they come with BatteryWidget.
 */
public final class BatteryInfo {
}
