package app.launcher;

/**
 * Where typed text handed to a TextInputReceiver came from; no member is read through this type.
 */
public interface InputSource {
}
