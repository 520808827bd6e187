package app.launcher;

/**
 * One page request that a PageLoadTask serves (SyncFetchLambda): which page, and when the task began and ended
 * serving it (0 until then).
 */
public final class RequestInfo {
    public final int page;
    public long beganAt;
    public long endedAt;

    public RequestInfo(int page) {
        this.page = page;
    }
}
