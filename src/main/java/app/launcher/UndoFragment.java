package app.launcher;

import android.content.Context;

/**
 * Holds the context that ContextSupplier hands out.
 */
public final class UndoFragment {
    public final Context context;

    public UndoFragment(Context context) {
        this.context = context;
    }
}
