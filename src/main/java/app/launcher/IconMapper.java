package app.launcher;

/**
 * The type PlaceholderIconMapper implements; no member is called through it.
 */
public interface IconMapper {
}
