package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Runs one query at a time: pendingQuery is the one in flight; deliverResult keeps the answer and
 * hands it to the listener (DialogContinuation's default kind is the query's completion).
 */
public final class QueryController {
    public Object pendingQuery;
    public QueryResult lastResult;
    public int lastFlags;
    public final Function1<? super QueryResult, ?> listener;

    public QueryController(Function1<? super QueryResult, ?> listener) {
        this.listener = listener;
    }

    public final void deliverResult(QueryResult result, int flags) {
        this.lastResult = result;
        this.lastFlags = flags;
        this.listener.invoke(result);
    }
}
