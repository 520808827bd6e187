package app.launcher;

/**
 * The state of the search screen, as its collectors receive it; the paging presenter is one such
 * state. It gets members when a file that reads them comes in.
 */
public abstract class SearchState {
    /** The text searched for (a quick-search row opens at once only when its own query is this one). */
    public String queryText;
}
