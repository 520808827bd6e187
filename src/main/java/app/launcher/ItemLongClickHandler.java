package app.launcher;

import android.view.View;

/**
 * What a long click on a list tile does (LongClickAction kind 0): handed the clicked view and the tile's item, it
 * answers whether it consumed the click (a Boolean).
 */
public interface ItemLongClickHandler {
    Object handle(View view, Object item);
}
