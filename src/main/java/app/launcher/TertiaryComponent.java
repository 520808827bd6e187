package app.launcher;

/**
 * The third of the four components a ComponentBundle carries. No file reads a member of it.
 */
public interface TertiaryComponent {
}
