package app.launcher;

/**
 * The custom widget's state (DisabledWidgetState when the widget is off); no member is read through this type.
 */
public interface WidgetStateHolder {
}
