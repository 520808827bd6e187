/*
 * Holds the web search suggestion engine chosen in preferences and rebuilds it when that
 * preference key changes. It also keeps a disabled-engine list read from a settings store, whose
 * listener list it joins in init. fetchSuggestions queries the current engine and drops the
 * candidate matching the search suggestion's text. It then maps the remaining candidates through
 * ToLowerCase and cleans each word into a SuggestionResult.
 */
package app.launcher

import android.content.SharedPreferences
import android.net.Uri
import app.EmptyLists
import dralalio.launcher.search.web_suggestions.DuckDuckGoSuggestionProvider
import dralalio.launcher.search.web_suggestions.GoogleSuggestionProvider
import kotlinx.serialization.json.Json as CoroutineDispatchers

class SearchEngineManager(
    val preferences: SharedPreferences,
    val engineFactory: LocationCache,
    val resources: CoroutineDispatchers,
    val scope: SettingsStore3
) : SharedPreferences.OnSharedPreferenceChangeListener, StateSource {

    /**
     * Refreshed in init and in onSettingsChanged; a missing list becomes empty.
     */
    var disabledEngines: List<*> = EmptyLists.empty

    var currentEngine: SuggestionEngine? = null

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
        // A missing key defaults to -1, which builds a NoSuggestionEngine.
        currentEngine = createEngine(preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1))
        (scope as SettingsStore4).listeners.add(this)
        val engines = DrawableTinter.getStringList(scope, "disabled_web_search_suggestion_engines")
        disabledEngines = engines ?: EmptyLists.empty
    }

    /**
     * An engine whose id is null or -1 counts as not selected.
     */
    val isEngineSelected: Boolean
        get() {
            val engine = currentEngine
            val id = engine?.id
            return id != null && id != -1
        }

    suspend fun fetchSuggestions(query: String): Any {
        val engine = currentEngine

        // Short-circuit: if no engine or disabled
        if (engine == null || !isEngineSelected || engine.id in disabledEngines) {
            // A missing, unselected or disabled engine yields an empty list, and the engine is not
            // queried.
            return EmptyLists.empty
        }

        // Compute search suggestion if enabled
        val searchSuggestion: SuggestionResult? = if (currentEngine != null && isEngineSelected) {
            // The query is trimmed, then URI-encoded and substituted into the engine's urlPattern
            // with String.format.
            val encodedQuery = Uri.encode(StringUtils.trimWhitespace(query).toString())
            val url = String.format(currentEngine!!.urlPattern, encodedQuery)
            SuggestionResult(query, url)
        } else {
            null
        }

        val rawResults = engine.query(query)

        // Filter + transform results
        val filtered = CollectionUtils.toSequence(rawResults as Iterable<*>)
            .run {
                // Keeps only candidates that differ from the search suggestion's text.
                BoundIterable(this, true) { candidate -> candidate != searchSuggestion?.text }
            }
            .run {
                MappedIterable(this, ToLowerCase.INSTANCE, 0)
            }
            .run {
                MappedIterable(this, { word ->
                    var query = word

                    // Strip genericDomain if specified
                    engine.genericDomain?.let { domain ->
                        val suffix = "($domain)"
                        // Example: domain "wiki" turns "kotlin (wiki)" into "kotlin"; the last
                        // occurrence and everything after it are cut.
                        val suffixIndex = query.lastIndexOf(suffix)
                        if (suffixIndex != -1) {
                            query = query.substring(startIndex = 0, endIndex = suffixIndex).trim()
                        }
                    }

                    // Strip "google" keyword if specified
                    val indexOfGoogle = query.indexOf("google")
                    if (indexOfGoogle != -1) {
                        // Keeps the text up to and including "google", then rejoins the rest with
                        // one space, so "googlemaps" becomes "google maps".
                        query = (query.substring(startIndex = 0, endIndex = indexOfGoogle + "google".length).trim() + " " +
                                query.substring(startIndex = indexOfGoogle + "google".length).trim()).trim()
                    }

                    // The unmodified word and the cleaned text both go into the result.
                    SuggestionResult(word, query, engine, null, null, null)
                }, 1)
            }

        return filtered.toList()
    }

    /**
     * Ids other than -1, 0 and 1 give null, which turns off suggestions. Suggestions are fetched
     * from the settings' suggestion base (WEB_SEARCH_SUGGESTIONS_BASE) when one is set.
     */
    fun createEngine(engineId: Int): SuggestionEngine? {
        return when (engineId) {
            -1 -> NoSuggestionEngine()
            0 -> GoogleSuggestionProvider(engineFactory)
            // Only this provider also receives resources.
            1 -> DuckDuckGoSuggestionProvider(engineFactory, resources)
            else -> null
        }?.apply { suggestionBase = preferences.getString("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_BASE", null) }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        when (key) {
            "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE" -> {
                // Reads through this.preferences rather than the callback argument; other keys
                // leave the engine untouched.
                currentEngine = createEngine(this.preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1))
            }
            else -> {
                // Do nothing
            }
        }
    }


    override fun onSettingsChanged() {
        // Called through the settings store listener list joined in init; it repeats the init
        // read.
        val engines = DrawableTinter.getStringList(scope, "disabled_web_search_suggestion_engines")
        disabledEngines = engines ?: EmptyLists.empty
    }
}
