package app.launcher;

/**
 * What a home-list tap is handed to.
 */
public interface Navigator {
    // the tapped home-list row's holder (ItemListAdapter's click; DefaultNavigator)
    void onItemClick(ItemClickData holder);

    // The source SearchBar's category rows carry (SuggestionEntry.source).
    Object getSource();
}
