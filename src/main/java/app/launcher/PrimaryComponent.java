package app.launcher;

/**
 * The first of the four components a ComponentBundle carries. No file reads a member of it.
 */
public interface PrimaryComponent {
}
