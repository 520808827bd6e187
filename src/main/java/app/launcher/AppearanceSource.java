package app.launcher;

/**
 * The source of home layout/appearance changes; AppearanceSourceImpl keeps its listeners.
 */
public interface AppearanceSource {
}
