package app.launcher;

/**
 * Carries no members; it only tags implementing types.
 */
public interface TaggedMarker extends WidgetHost {
    // Marker interface
}
