package app.launcher;

import android.view.View;

/**
 * Owner of the paging view whose size a ViewportLayoutManager lays out ahead of the visible page.
 */
public final class ViewportHost {
    public final View view;

    public ViewportHost(View view) {
        this.view = view;
    }
}
