/*
 * Calls debounceQuery, then fetches and parses categories on the IO dispatcher, appending them to
 * the suggestions and invoking the listener.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Suspendable job for handling the categories request.
class FetchCategoriesJob(
	private val app: SearchSuggestions,
	private val baseUrl: String,
	private val userAgent: String,
) {
	suspend fun run(context: CoroutineScope) {
		app.debounceQuery(baseUrl, userAgent)
		val result = ArrayList<Categories.Category>()
		withContext(Dispatchers.IO) {
			val json = app.queryCategories(baseUrl)
			result.addAll(Categories.parseCategories(json))
		}
		// Returns before publishing if the given scope was cancelled meanwhile, so late results
		// never reach the suggestions.
		if (!context.isActive) return
		app.suggestions.addAll(result)
		app.listener()
	}
}
