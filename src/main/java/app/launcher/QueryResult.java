package app.launcher;

/**
 * The answer to one query, as QueryController delivers it.
 */
public final class QueryResult {
    public final Object query;
    public final java.util.List items;

    public QueryResult(Object query, java.util.List items) {
        this.query = query;
        this.items = items;
    }
}
