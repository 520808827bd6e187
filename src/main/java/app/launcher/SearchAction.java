package app.launcher;

import android.content.Context;

/** One search action of the search section; FeedStore's SearchActionHandler performs it. */
public final class SearchAction {
    /** The Google app's quick search. */
    public static final int GOOGLE_QUICK_SEARCH = 4;
    public static final String GOOGLE_PACKAGE = "com.google.android.googlequicksearchbox";

    public final Context context;
    public final int kind;

    public SearchAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
