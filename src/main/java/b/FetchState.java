package b;

/**
 * A fetch's outcome flag: CallbackFunction kind 23 marks it failed when the fetch reports an error.
 */
public final class FetchState {
    public boolean failed;
}
