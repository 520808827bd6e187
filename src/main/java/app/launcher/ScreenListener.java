package app.launcher;

import java.util.Set;

/**
 * Told by the settings screens (BaseScreen.listener) and the feed of changes the home item list
 * has to follow; ScreenHost implements it.
 */
public interface ScreenListener {
    void refreshExpiredItems();

    void onItemsChanged(Set changed, Set added, Set removed);

    void onDestroyView();
}
