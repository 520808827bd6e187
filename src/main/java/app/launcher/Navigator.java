package app.launcher;

import android.view.View;

/**
 * What a home-list tap is handed to.
 */
public interface Navigator {
    // the tapped home-list row's holder and the view tapped, the row or a part of it such as a handle (ItemListAdapter's click; DefaultNavigator)
    void onItemClick(ItemClickData holder, View view);

    // The source SearchBar's category rows carry (SuggestionEntry.source).
    Object getSource();
}
