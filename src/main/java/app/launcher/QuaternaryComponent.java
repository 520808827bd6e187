package app.launcher;

/**
 * The fourth of the four components a ComponentBundle carries. No file reads a member of it.
 */
public interface QuaternaryComponent {
}
