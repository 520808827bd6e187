package app.launcher;

/**
 * What is known about a failed response, kept next to its body in {@link TypedPair}; no file reads
 * its members yet.
 */
public interface ErrorInfo {
}
