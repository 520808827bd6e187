package app.launcher;

/**
 * Registry type of the icon manager AppOptionsMenu is built with; no member is called through this type.
 */
public interface IconManager {
}
