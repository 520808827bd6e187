package app.launcher

/** Where the search bar's queries are answered from: [source] goes with every SearchQuery. */
interface QueryRepository {
    val source: Any?
}
