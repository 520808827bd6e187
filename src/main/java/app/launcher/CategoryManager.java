package app.launcher;

/**
 * Registry type of the app-category store (AppOptionsMenu's); no member is called through this type.
 */
public interface CategoryManager {
}
