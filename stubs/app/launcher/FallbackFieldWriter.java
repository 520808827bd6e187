package app.launcher;

/**
 * Stand-in for the type of firebase-encoders' fallback encoder: the FieldWriter that
 * JsonObjectWriter uses for a value with no registered encoder.
 */
public interface FallbackFieldWriter extends FieldWriter {
}
