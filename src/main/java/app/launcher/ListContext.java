package app.launcher;

import android.content.Context;

/** The list a screen's adapter fills (BaseScreen.createAdapter): the context its rows are built and inflated with. */
public final class ListContext {
    public final Context context;

    public ListContext(Context context) {
        this.context = context;
    }
}
