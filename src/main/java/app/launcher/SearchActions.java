package app.launcher;

import android.content.Context;

/** The search section's actions by number (4: the Google app's quick search). */
public final class SearchActions {
    public final Context context;

    public SearchActions(Context context) {
        this.context = context;
    }

    public final SearchAction getAction(int kind) {
        return new SearchAction(this.context, kind);
    }
}
