package b;

/**
 * A resource a coroutine holds until it completes; CallbackFunction's completion handler closes it on error or
 * cancellation.
 */
public interface CloseableResource {
    void close();
}
