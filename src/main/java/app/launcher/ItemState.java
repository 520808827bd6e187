package app.launcher;

import androidx.lifecycle.Observer;

/**
 * A home item that follows a state (NowPlayingHolder: its session and the theme colours, as an
 * Observer of the theme state): its view type, its rank and its order against another item.
 */
public interface ItemState extends Observer<Object> {
    int getViewType();

    int getPriority();

    int compareToItem(ComparableItem other);
}
