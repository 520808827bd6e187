/*
 * Declares one no-argument callback for applying gesture exclusion rectangles.
 */
package app.launcher;

public interface GestureExclusionSetter {
    void setGestureExclusionRects();
}
