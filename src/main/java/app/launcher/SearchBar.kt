/*
 * Runs a search list for picking an icon from an icon pack for one item. With an empty query it
 * shows a header row and category suggestions; with text it shows the header, the matching icons
 * and, when enabled, a no-results row. setQuery stores the text, swaps the toolbar icon, notifies
 * the listener and refreshes; buildItems then picks buildSuggestions or fetchResults based on that
 * query. Both paths share resultsHolder, which may come from the icon pack manager's cache, and
 * itemCache, which lets rows for the same entry source be reused.
 */
package app.launcher

import launcher.PackageInfoBase
import app.EmptyLists
import android.graphics.drawable.Drawable
import android.util.LruCache
import dralalio.launcher.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.SoftReference

/**
 * Several constructor arguments are cast to concrete types (changeListener to IconPackManager,
 * appRepository to ActivityNavigator, iconLoader to HostImpl), so passing another implementation
 * throws ClassCastException during construction.
 */
class SearchBar(
    iconPackResources: IconPackResources,
    item: PackageInfoBase,
    host: LauncherHost,
    appRepository: AppRepository,
    changeListener: ChangeListener,
    iconLoader: IconLoader2,
    fetcher: Fetcher,
    private val stringProviderField: Navigator,
    queries: QueryRepository,
    iconResolver: CoroutineScope,
    history: HistoryStore,
    factory: IconPackLoader,
) : BasePreferenceItem(host, LauncherMode.CUSTOM_ICON), SearchCallbacks
{
    private val appSource: IconPackResources = iconPackResources
    private val searchId: PackageInfoBase = item
    private val container = appRepository
    private val packRepository = changeListener
    private val dispatcher = fetcher
    private val queryRepository = queries
    @JvmField val iconResolver = iconResolver
    private val historyStore = history
    private val factoryField = factory
    // An empty value means suggestion mode; any text switches buildItems to fetchResults.
    private var query: String = ""
    private var resultsHolder: SearchResults
    // Stays null until the first suggestion build loads the categories, and is kept after that.
    private var suggestions: Collection<SuggestionEntry>? = null

    private val noResultsItem: Lazy<Any> = LazyProvider(NoResultsItem.itemId) as Lazy<Any>
    // When true, back skips clearing the query and goes straight to the base handling.
    @JvmField var preserveQuery: Boolean = false
    // Only the category whose title equals this value has its icons listed under its row.
    var matchText: CharSequence? = null

    private val searchVisibility: MutableStateFlow<Boolean> = (container as ActivityNavigator).extraKeys
    // Keyed by entry source and holding at most 100 rows; a hit returns the same SearchItem
    // instance.
    private val itemCache: LruCache<String, SearchItem> = LruCache(100)
    private val iconSpec: Tagged4 = (iconLoader as HostImpl).getOrCreateSpec()
    // Only refreshSuggestions sets this, and nothing resets it, so once true it also adds the
    // no-results row after fetched results.
    private var showsFooter: Boolean = false
    var isFallbackShown: Boolean = false
    private val searchIcon: TintedDrawable = TintedDrawable(context, R.drawable.ic_search_24dp)
    private val keyboardIcon: TintedDrawable = TintedDrawable(context, R.drawable.ic_keyboard)
    private var pendingSearch: PendingSearch? = null
    // query is already empty when this runs, so the search icon is always the starting icon.
    private var currentIcon: Drawable = if (query.isEmpty()) searchIcon else keyboardIcon

    private lateinit var headerItem: FixedHeightItem
    // The back press hands the searched item back to its icon pack list; the header row names the default animator.
    private val callbacks = IconSearchCallbacks(this)
    // This is a getter, so it reflects the header that updateHeader replaces.
    private val settings: LayoutItem get() = headerItem

    init {
        val holderSource = packRepository as IconPackManager
        val cached = holderSource.cachedResources
        // Reuse the cached results only when they belong to the same icon pack
        val holder = if (holderSource.getIconPackPackage() == iconPackResources.packageName && cached != null) {
            (cached as SoftReference<SearchResults?>).get()
        } else {
            null
        }
        // A fresh holder over the empty list is used when no cached holder matches or the soft
        // reference was cleared.
        resultsHolder = holder ?: SearchResults(iconPackResources, EmptyLists.empty)
        val profile = deviceProfile as DeviceProfile
        // Header height is the column count plus the toolbar padding in pixels, e.g. 5 + 48 = 53.
        val i = profile.columnCount + DimenUtils.dimenPixels(profile.context, R.dimen.toolbar_padding_size)
        this.headerItem = FixedHeightItem(i)
    }

    override fun refreshSuggestions() {
        super.refreshSuggestions()
        // The async build runs only while resultsHolder is empty; its effects are that it loads
        // the categories and sets isFallbackShown.
        if (resultsHolder.items.isEmpty()) {
            showsFooter = true
            scope.launch {
                buildSuggestions()
            }
        }
    }

    private suspend fun buildSuggestions(): SearchListResult {
        val items = ArrayList<Any>()
        items.add(headerItem)
        var suggestions = this.suggestions
        if (suggestions == null) {
            suggestions = loadCategories()
            this.suggestions = suggestions
        }
        // With zero or one category the list is flat. The first group's icons follow the header,
        // or, when there is no group and showsFooter is set, the no-results row does.
        if (suggestions.size <= 1) {
            val group = resultsHolder.items.firstOrNull()
            if (group != null) {
                for (entry in group.items) {
                    items.add(createItem(entry))
                }
            } else if (showsFooter) {
                items.add(noResultsItem.value)
            }
        } else {
            for (suggestion in suggestions) {
                val sequence = suggestion.title
                items.add(suggestion)
                // Every category row is added, and only the one matching matchText expands in
                // place beneath it.
                if (matchText == sequence) {
                    // Groups are matched by a source equal to the category title; when none
                    // matches, isFallbackShown is set and the no-results row appears instead.
                    val group = resultsHolder.items.firstOrNull { it.source == sequence }
                    if (group == null) {
                        isFallbackShown = true
                        items.add(noResultsItem.value)
                    } else {
                        isFallbackShown = false
                        for (entry in group.items) {
                            items.add(createItem(entry))
                        }
                    }
                }
            }
        }
        return SearchListResult(items, listState)
    }

    override fun updateHeader() {
        val profile = deviceProfile as DeviceProfile
        val i = profile.columnCount + DimenUtils.dimenPixels(profile.context, R.dimen.toolbar_padding_size)
        this.headerItem = FixedHeightItem(i)
        super.updateHeader()
    }

    override fun onBackPressed(): Boolean {
        // The first back press with text clears it and consumes the event; a later press reaches
        // the base handler.
        if (!preserveQuery && query.isNotEmpty()) {
            query = ""
            currentIcon = searchIcon
            listener.onChanged(this)
            return true
        }
        if (super.onBackPressed()) {
            callbacks.onAction(searchId, settings.defaultAnimator)
            return true
        }
        return false
    }

    /** The item whose icon this search picks (SearchQueryTask saves the chosen icon for it). */
    fun searchItem(): PackageInfoBase = searchId

    private suspend fun fetchResults(): SearchListResult {
        val s = query
        // The previous search's value, or empty before the first search, goes to debounceQuery
        // along with the new query.
        val s1 = pendingSearch?.value ?: ""
        SearchViewModel.debounceQuery(s, s1)
        val repo = queryRepository
        val holder = resultsHolder
        val pending = pendingSearch
        val searchQuery = SearchQuery(holder, query, pending, repo.source)
        // The result must be a PendingSearch or the cast throws; it is stored so the next call
        // passes it in as the previous search.
        val result = withContext(Dispatchers.IO) { searchAll(searchQuery) }
        val resolved = result as PendingSearch
        pendingSearch = resolved
        val list = resolved.source.map { resultEntry -> createItem(resultEntry) }
        // The capacity leaves room for the header and an optional footer, e.g. 12 slots for 10
        // matches.
        val list1 = ArrayList<Any>(list.size + 2)
        list1.add(headerItem)
        list1.addAll(list)
        if (showsFooter) {
            list1.add(noResultsItem.value)
        }
        return SearchListResult(list1, listState)
    }

    override fun setQuery(s: String) {
        query = s
        currentIcon = if (query.isEmpty()) searchIcon else keyboardIcon
        listener.onChanged(this)
        refresh()
    }

    override val isDismissible: Boolean
        get() = false

    override val createSearchRequest: SearchRequest
        get() = SearchRequest(query, true)

    override val isShadowed: Boolean
        get() = false

    override val icon: Drawable?
        get() = currentIcon

    override fun onSearchShown() {
        super.onSearchShown()
        searchVisibility.value = true
    }

    override fun onFabClick(button: FloatingActionButton) {
        (container as ActivityNavigator).requestFlow.tryEmit(ToolbarEvent.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT)
    }

    private fun createItem(entry: ResultEntry): SearchItem {
        // Returning the cached row keeps item identity stable across rebuilds until LRU eviction.
        val cachedItem = itemCache.get(entry.source)
        if (cachedItem != null) {
            return cachedItem
        }
        val item = SearchItem(context, entry, iconSpec, appSource, ActionLambda(1, this))
        itemCache.put(entry.source, item)
        return item
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchBar) {
            return false
        }
        // Equality adds only appSource and searchId to the base check; the other constructor
        // arguments are ignored.
        if (!super.equals(other)) {
            return false
        }
        if (appSource != other.appSource) {
            return false
        }
        if (searchId != other.searchId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash matches equals: (super*31 + appSource)*31 + searchId, e.g. hashes 1, 2, 3 give
        // (31+2)*31+3 = 1026.
        val i = super.hashCode() * 31
        val i1 = (appSource.hashCode() + i) * 31
        return searchId.hashCode() + i1
    }

    override suspend fun buildItems(): Any {
        return if (query.isEmpty()) buildSuggestions() else fetchResults()
    }

    override fun onSearchHidden() {
        super.onSearchHidden()
        // Unlike setQuery, hiding resets the query and icon without notifying the listener or
        // refreshing.
        searchVisibility.value = false
        query = ""
        currentIcon = searchIcon
    }

    private suspend fun loadCategories(): List<SuggestionEntry> {
        // The pack's icons are read into resultsHolder with its categories, so an expanded category lists its group.
        val list = withContext(Dispatchers.IO) {
            searchAll(SearchQuery(resultsHolder, "", null, queryRepository.source))
            // Only the category names leave the IO block; searchAll's return value is ignored.
            readCategoryNames(appSource)
        }
        // All entries share one ContextFactory sized to the category count, and each entry gets
        // its own index.
        val contextFactory = ContextFactory(list.size)
        val list1 = ArrayList<SuggestionEntry>(list.size)
        for ((i, s) in list.withIndex()) {
            list1.add(SuggestionEntry(this, s, contextFactory, i, stringProviderField.source))
        }
        return list1
    }

    companion object {
    }
}
