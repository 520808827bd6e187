package app.launcher;

/**
 * The configuration ConfigHolder holds; callers only pass it on.
 */
public interface AppConfig {
}
