package app.launcher;

/**
 * Registry type of the media-app helper AppOptionsMenu is built with; no member is called through this type.
 */
public interface MediaHelper {
}
