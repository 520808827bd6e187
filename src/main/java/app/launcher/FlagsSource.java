package app.launcher;

/**
 * A source of flags (AbstractOptions); no member is called through it.
 */
public interface FlagsSource {
}
