package app.launcher;

/**
 * Holds the handler that each collected search state is passed to.
 */
public final class SearchStateHolder {
    public final Handler stateHandler;

    public SearchStateHolder(Handler stateHandler) {
        this.stateHandler = stateHandler;
    }

    /** Receives each new search state. */
    public interface Handler {
        void handle(SearchState state);
    }
}
