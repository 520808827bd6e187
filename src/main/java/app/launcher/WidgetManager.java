package app.launcher;

/**
 * Registry type of the widget manager AppOptionsMenu is built with; no member is called through this type.
 */
public interface WidgetManager {
}
