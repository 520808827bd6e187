package app.launcher;

/**
 * The source scope of a forwarded event (forwardEventCoroutine hands it to the
 * event bus as the source of key 5); no file calls a member through it.
 */
public interface EventSource {
}
