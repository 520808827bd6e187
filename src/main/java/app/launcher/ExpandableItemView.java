/*
 * Exposes an item's header and content views plus its collapsed and loading states.
 */
package app.launcher;

import android.view.View;

public interface ExpandableItemView {
    View getContentView();

    View getHeaderView();

    boolean isCollapsed();

    boolean isLoading();
}
