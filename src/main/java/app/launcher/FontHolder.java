package app.launcher;

/**
 * Registry type of the font manager (FontManager implements it); callers resolve it and cast it to
 * FontManager. No member is called through this type.
 */
public interface FontHolder {
}
