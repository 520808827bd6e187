package app.launcher;

/**
 * The second of the four components a ComponentBundle carries. No file reads a member of it.
 */
public interface SecondaryComponent {
}
