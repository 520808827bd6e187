package app.launcher;

import android.view.View;

/**
 * A list item that handles clicks on its own views (the clicked view, the holder it sits in and
 * the list's ItemInfo callbacks).
 */
public interface ItemClickHandler {
    void onItemClick(ItemInfo info, ItemClickData data, View view);
}
