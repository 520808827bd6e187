package app.launcher;

import androidx.core.widget.NestedScrollView;

/**
 * A listener that receives a callback with the nested scroll view.
 */
public interface NestedScrollListener {

    /**
     * Called with the NestedScrollView whose scroll position changed.
     */
    void onScrollChanged(NestedScrollView scrollView);
}
