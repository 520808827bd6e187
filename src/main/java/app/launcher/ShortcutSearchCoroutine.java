/*
 * Runs one search pass as a coroutine body, merging local feed matches with Sesame frontend
 * results into one ordered list. invokeSuspend formats the query and matches and sorts the
 * settings feed's main and extra items. It then queries SesameFrontend when not in single-match
 * mode and the shortcut source is connected. Entries are added in a fixed order: main matches,
 * extra matches, frontend shortcut results, at most three quick-search results, then the
 * suggestions carried in frontendResults. If the scope is no longer active at either check, an
 * empty list is returned instead.
 */
package app.launcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import launcher.PackageInfoBase;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

public final class ShortcutSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchEnvironment environment;
    public final SearchResults frontendResults;
    public final String query;
    /**
     * Holds the CoroutineScope given to create; invokeSuspend reads it back to check whether the
     * search is still active.
     */
    public Object result;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance carrying the same search inputs, and the receiver passed in
        // becomes result.
        ShortcutSearchCoroutine shortcutSearchCoroutine = new ShortcutSearchCoroutine(this.environment, this.query, this.frontendResults, continuation);
        shortcutSearchCoroutine.result = obj;
        return shortcutSearchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body directly, with Unit as the resume value.
        return ((ShortcutSearchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure.
        ResultHelper.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.result;
        SearchEnvironment environment = this.environment;
        IconPackLoader suggestionSource = environment.suggestionSource;
        // Both feed lists are matched against this formatted query, while the frontend gets the
        // raw query.
        String normalizedQuery = LabelUtils.formatLabel(suggestionSource, this.query);
        IconModel repository = environment.feedStore;
        Iterable mainItems = (Iterable) ((FeedStore) repository).settingsFeed.mainItems();
        ArrayList arrayList = new ArrayList();
        for (PackageInfoBase launcherItem : (Iterable<PackageInfoBase>) mainItems) {
            // matchItem gives null for items that do not match; only non-null matches are kept and
            // then sorted by ItemMatch's own ordering.
            ItemMatch match = SearchEnvironment.matchItem(environment, launcherItem, normalizedQuery, environment.isSingleMatch());
            if (match != null) {
                arrayList.add(match);
            }
        }
        CollectionsKt.sort(arrayList);
        Iterable extraItems = (Iterable) ((FeedStore) repository).settingsFeed.extraItems();
        ArrayList arrayList2 = new ArrayList();
        // Extra items go through the same matching but stay in their own sorted list, so they are
        // placed after all main matches.
        for (PackageInfoBase launcherItem2 : (Iterable<PackageInfoBase>) extraItems) {
            ItemMatch match2 = SearchEnvironment.matchItem(environment, launcherItem2, normalizedQuery, environment.isSingleMatch());
            if (match2 != null) {
                arrayList2.add(match2);
            }
        }
        CollectionsKt.sort(arrayList2);
        // This is the first activity check, made after local matching and before the frontend
        // call.
        boolean active = CoroutineScopeKt.isActive(scope);
        List emptyList = CollectionsKt.emptyList();
        if (!active) {
            return emptyList;
        }
        boolean singleMatch = environment.isSingleMatch();
        ShortcutSource shortcutSource = environment.dispatchers;
        SearchResults searchResults;
        // In single-match mode, or when the source is not connected, no frontend search is made.
        if (!singleMatch) {
            // The environment is only handed to the frontend for queries of two or more characters.
            SearchEnvironment searchContext = this.query.length() >= 2 ? environment : null;
            String searchQuery = this.query;
            if (((ShortcutOptions) shortcutSource).isConnected()) {
                searchResults = SesameFrontend.search(searchQuery, 0, 8, true, searchContext, 4);
            } else {
                searchResults = null;
            }
        } else {
            searchResults = null;
        }
        // Checked again after the frontend call, so an inactive scope yields an empty list rather
        // than partial results.
        if (!CoroutineScopeKt.isActive(scope)) {
            return emptyList;
        }
        ResultListBuilder builder = new ResultListBuilder();
        // Recording the starting length lets each later add test whether it is the first entry.
        int initialLength = builder.length;
        Iterator iterator = arrayList.iterator();
        Context context;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // context is read before the break so it is set even when there are no main matches,
            // because the later loops need it.
            context = environment.context;
            if (!hasNext) {
                break;
            }
            ItemMatch match = (ItemMatch) iterator.next();
            // The first entry of the result list is marked with type 2, the others with type 1.
            int itemType = builder.length == initialLength ? 2 : 1;
            builder.add(new SearchSuggestionItem(context, match.item, itemType));
        }
        for (ItemMatch match : (ArrayList<ItemMatch>) arrayList2) {
            // Extra matches always use type 3, even when one of them is the first entry.
            builder.add(new SearchSuggestionItem(context, match.item, 3));
        }
        if (searchResults != null) {
            List<SesameShortcut> shortcutResults = searchResults.shortcutResults;
            if (shortcutResults != null) {
                for (SesameShortcut shortcut : shortcutResults) {
                    // Shortcuts the source cannot map are skipped. If the first result is unmapped
                    // and nothing was added before it, the next mapped result gets type 2.
                    ShortcutItem entry = ((ShortcutOptions) shortcutSource).getShortcutItem(shortcut);
                    SearchSuggestionItem searchSuggestionItem;
                    if (entry == null) {
                        searchSuggestionItem = null;
                    } else {
                        int itemType = builder.length == initialLength ? 2 : 1;
                        searchSuggestionItem = new SearchSuggestionItem(context, entry, itemType);
                    }
                    if (searchSuggestionItem != null) {
                        builder.add(searchSuggestionItem);
                    }
                }
            }
        }
        if (searchResults != null) {
            List<SesameShortcut> quickSearchResults = searchResults.quickSearchResults;
            if (quickSearchResults != null) {
                // Only the first three quick-search results are considered, and unmapped ones
                // still use up one of those slots.
                for (SesameShortcut shortcut : (List<SesameShortcut>) CollectionsKt.take((Iterable) quickSearchResults, 3)) {
                    ShortcutItem entry = ((ShortcutOptions) shortcutSource).getShortcutItem(shortcut);
                    QuickSearchItem quickSearchItem;
                    if (entry == null) {
                        quickSearchItem = null;
                    } else {
                        int itemType = builder.length == initialLength ? 2 : 1;
                        HostConfig host = environment.host;
                        // Quick-search entries take their title, subtitle and icon styles from the
                        // host config.
                        quickSearchItem = new QuickSearchItem(environment, entry, itemType, host.titleStyle, host.subtitleStyle, host.iconStyle);
                    }
                    if (quickSearchItem != null) {
                        builder.add(quickSearchItem);
                    }
                }
            }
        }
        // These suggestions come from the constructor, not from this run's frontend call. They are
        // added even in single-match mode or when the source is disconnected.
        SearchResults frontendResults = this.frontendResults;
        if (frontendResults != null) {
            List<SesameShortcut> suggestions = frontendResults.suggestions;
            if (suggestions != null) {
                for (SesameShortcut shortcut : suggestions) {
                    ShortcutItem entry;
                    SearchSuggestionItem searchSuggestionItem;
                    // An entry is dropped if its type is "suggestion" while suggestions are
                    // enabled, or if it cannot be mapped. With suggestions disabled, every
                    // mappable entry is kept.
                    if ((!environment.suggestionsEnabled || !CoroutineUtils.areEqual(shortcut.type, "suggestion"))
                            && (entry = ((ShortcutOptions) shortcutSource).getShortcutItem(shortcut)) != null) {
                        int itemType = builder.length == initialLength ? 2 : 1;
                        searchSuggestionItem = new SearchSuggestionItem(context, entry, itemType);
                    } else {
                        searchSuggestionItem = null;
                    }
                    if (searchSuggestionItem != null) {
                        builder.add(searchSuggestionItem);
                    }
                }
            }
        }
        return CollectionUtils.build(builder);
    }

    public ShortcutSearchCoroutine(SearchEnvironment environment, String query, SearchResults frontendResults, Continuation continuation) {
        super(2, continuation);
        this.environment = environment;
        this.query = query;
        this.frontendResults = frontendResults;
    }
}
