package app.launcher

import b.CallbackFunction
import dralalio.launcher.util.exception.ServerConnectionException
import androidx.core.view.OneShotPreDrawListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The search screen (LauncherMode.SEARCH), the home toolbar's [SearchStateHost]: a query typed in
 * the toolbar shows it with the apps and shortcuts that match (ShortcutSearchCoroutine over
 * [environment], best match first, Sesame's results when it is connected), then the chosen engine's
 * direct web search and its suggestions ([engines]). An empty query shows nothing and goes back to
 * the root screen; a screen that takes the toolbar's query itself (SearchBar, the icon search)
 * gets it while it is shown. The search action runs a "/" secret command (LauncherSuspendLambda 27).
 */
class SearchScreen(
    sectionHost: SectionHost,
    @JvmField val environment: SearchEnvironment,
    @JvmField val engines: SearchEngineManager,
) : BasePreferenceItem(sectionHost, LauncherMode.SEARCH), SearchStateHost, SearchCallbacks {

    /** The home toolbar that types into this screen; set by whoever builds it (HomeActivity). */
    lateinit var toolbar: SearchToolbarController

    var query: String = ""
        private set

    override fun onToolbarQueryChanged() {
        val text = toolbar.toolbarText.text.toString()
        val current = host().getCurrentScreen()
        if (current !== this && current is SearchCallbacks) {
            current.setQuery(text)
        } else if (text.trim().isEmpty()) {
            setQuery(text)
            if (isBound()) host().applyCurrentScreen()
        } else if (isBound()) {
            setQuery(text)
        } else {
            query = text
            environment.queryText = text
            host().applyScreen(this)
        }
    }

    override fun onToolbarFocusChanged(hasFocus: Boolean) {
        val current = host().getCurrentScreen()
        if (hasFocus) current.onSearchShown() else current.onSearchHidden()
    }

    /** The engine's suggestions for the list last built, while they are fetched. */
    private var suggestions: Job? = null

    override fun onToolbarSearchAction() {
        LauncherSuspendLambda(27, toolbar).invoke()
    }

    /** Runs [action] (the search key's) once the typed query's rows are built and laid out; the list before them shows until then. */
    fun whenRowsShown(action: Runnable) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            refreshJob?.join()
            val list = scroller().recyclerView
            if (list.hasPendingAdapterUpdates() || list.isLayoutRequested) {
                OneShotPreDrawListener.add(list, action)
                list.invalidate()
            } else {
                action.run()
            }
        }
    }

    /** The wallpaper is tinted behind search as behind the drawer (Look > Tint wallpaper). */
    override fun getTintBackground(): Boolean = host().getAppDrawerSection().getTintBackground()

    /** BACK empties the toolbar's query, which leaves the search for the root screen. */
    override fun onBackPressed(): Boolean {
        toolbar.toolbarText.text?.clear()
        return super.onBackPressed()
    }

    /** A new query: the list of the one before, if still being built, is dropped. */
    override fun setQuery(s: String) {
        query = s
        environment.queryText = s
        scope.coroutineContext.cancelChildren()
        refresh()
    }

    override suspend fun buildItems(): Any {
        val q = query
        val items = ArrayList<Any?>()
        if (q.trim().isEmpty()) return ItemsResult(items, ArrayList<Any?>())
        // The rows start below the toolbar (its spacer, as RecentAppsLoader's list).
        items.add(environment.inset)
        @Suppress("UNCHECKED_CAST")
        val search = ShortcutSearchCoroutine(environment, q, null, null) as suspend CoroutineScope.() -> List<Any?>
        items.addAll(withContext(Dispatchers.IO, search))
        val engine = engines.currentEngine
        suggestions?.cancel()
        if (engine != null && engines.isEngineSelected) {
            items.add(WebSuggestionItem(CallbackFunction(3, engine).invoke(q) as SuggestionResult))
            // The rows above show at once; the engine's suggestions join them when it answers.
            suggestions = scope.launch {
                val rows = ArrayList<Any?>(items)
                try {
                    for (result in engines.fetchSuggestions(q) as List<*>) {
                        rows.add(WebSuggestionItem(result as SuggestionResult))
                    }
                    publish(ItemsResult(rows, ArrayList<Any?>()))
                } catch (e: ServerConnectionException) {
                    // No connection to the engine, or the client is outdated: the search shows its other results.
                    CrashReporter.report(e)
                }
            }
        }
        return ItemsResult(items, ArrayList<Any?>())
    }
}
