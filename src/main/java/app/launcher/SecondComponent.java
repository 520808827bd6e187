package app.launcher;

/**
 * A registry type: the second component {@link ComponentHolder} is built with. No file shows its
 * members.
 */
public interface SecondComponent {
}
