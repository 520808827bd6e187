package app.launcher;

import android.content.Context;

/**
 * Told when a FAQ row's header is clicked (to expand or collapse it); link clicks go through
 * ClickHandler kind 5, which opens the row's URL from this listener's context.
 */
public abstract class FaqListener {
    public final Context context;

    protected FaqListener(Context context) {
        this.context = context;
    }

    public abstract void onFaqClicked(FaqItem item);
}
