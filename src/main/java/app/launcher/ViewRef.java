package app.launcher;

import android.view.View;

/**
 * A row's root view, handed to click handlers that need its context.
 */
public class ViewRef {
    public final View view;

    public ViewRef(View view) {
        this.view = view;
    }
}
