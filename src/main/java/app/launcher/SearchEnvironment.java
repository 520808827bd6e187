package app.launcher;

import android.content.Context;

import dralalio.launcher.R;
import launcher.PackageInfoBase;

/**
 * The search screen's state as the shortcut search (ShortcutSearchCoroutine) reads it: the label
 * normalizer ({@code suggestionSource}), the item store whose settings feed is searched
 * ({@code feedStore}), the Sesame options ({@code dispatchers}), the context, what quick-search rows
 * are given ({@code host}), whether Sesame's "suggestion" entries are left out, and single-match mode
 * (only labels, or their words, starting with the query match, and Sesame isn't asked).
 * RecentAppsLoader reads it too: the item store ({@code searchRepository}) and the list's top spacer ({@code getInset()}).
 */
public class SearchEnvironment extends SearchState {
    public final IconPackLoader suggestionSource;
    public final IconModel feedStore;
    public final ShortcutSource dispatchers;
    public final Context context;
    public final HostConfig host;
    public final boolean suggestionsEnabled;
    public final boolean singleMatch;
    public final AppMapHolder searchRepository;
    public final DeviceProfile profile;

    public SearchEnvironment(IconPackLoader suggestionSource, IconModel feedStore, ShortcutSource dispatchers,
            Context context, HostConfig host, boolean suggestionsEnabled, boolean singleMatch,
            AppMapHolder searchRepository, DeviceProfile profile) {
        this.suggestionSource = suggestionSource;
        this.feedStore = feedStore;
        this.dispatchers = dispatchers;
        this.context = context;
        this.host = host;
        this.suggestionsEnabled = suggestionsEnabled;
        this.singleMatch = singleMatch;
        this.searchRepository = searchRepository;
        this.profile = profile;
    }

    /** The list's first row: a spacer as tall as the toolbar and its padding (as SearchBar's header), for the current profile. */
    public final LayoutItem getInset() {
        return new FixedHeightItem(this.profile.columnCount + DimenUtils.dimenPixels(this.profile.context, R.dimen.toolbar_padding_size));
    }

    public final boolean isSingleMatch() {
        return this.singleMatch;
    }

    /**
     * How the item's normalized label matches the normalized query: from its start (rank 0), from the
     * start of a later word (1), or, outside single-match mode, anywhere (2); null when it doesn't.
     */
    public static ItemMatch matchItem(SearchEnvironment environment, PackageInfoBase item, String query,
            boolean singleMatch) {
        String label = LabelUtils.formatLabel(environment.suggestionSource, item.getLabel());
        int rank;
        if (label.startsWith(query)) {
            rank = 0;
        } else if (label.contains(" " + query)) {
            rank = 1;
        } else if (!singleMatch && label.contains(query)) {
            rank = 2;
        } else {
            return null;
        }
        return new ItemMatch(item, rank, label);
    }
}
