package app.launcher;

/**
 * Marker of the home screen's gesture listeners (StatusBarGestureListener); no member is called
 * through this type.
 */
public interface GestureSource {
}
