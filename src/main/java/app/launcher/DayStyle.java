package app.launcher;

/**
 * A registry type: the first part {@link ScreenBundle} is built with. No file shows its members.
 */
public interface DayStyle {
}
