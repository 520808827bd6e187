package app.launcher;

import android.view.View;

/**
 * Owner of an adapter, holding the view the adapter's items are shown in.
 */
public final class AdapterOwner {
    public final View hostView;

    public AdapterOwner(View hostView) {
        this.hostView = hostView;
    }
}
