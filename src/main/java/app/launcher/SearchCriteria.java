package app.launcher;

/**
 * The current search query: its text, the text before it, whether results must be loaded again,
 * and the listener told when the text changes.
 */
public final class SearchCriteria {
    public String queryText = "";
    public String previousQuery;
    public boolean pendingReload;
    public Runnable listener;

    public final void notifyListener() {
        if (this.listener != null) {
            this.listener.run();
        }
    }
}
