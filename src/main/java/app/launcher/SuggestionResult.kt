package app.launcher

/**
 * One row of the web search suggestions: the text it searches for, the line shown under it (the
 * search URL for the direct search row, the suggestion cleaned of its engine's domain otherwise),
 * the engine that gave it, and three optional extras no caller sets yet.
 */
class SuggestionResult @JvmOverloads constructor(
    @JvmField val text: String,
    @JvmField val detail: String,
    @JvmField val engine: SuggestionEngine? = null,
    @JvmField val icon: Any? = null,
    @JvmField val action: Any? = null,
    @JvmField val extra: Any? = null,
)
