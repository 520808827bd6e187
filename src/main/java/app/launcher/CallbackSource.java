package app.launcher;

/**
 * What a PairCallback is called for; no member is called through this type.
 */
public interface CallbackSource {
}
