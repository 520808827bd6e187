package app.launcher;

/**
 * A registry type: the first component {@link ComponentHolder} is built with. No file shows its
 * members.
 */
public interface FirstComponent {
}
