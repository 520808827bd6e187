package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * ActionLambda 1's job: a clicked icon search result becomes the custom icon of the searched item (a CustomIcon row,
 * columns as CustomIconMigration writes them: the pack in source_ippn, the drawable's name in icon_resource_name),
 * then the search page closes.
 */
class SearchQueryTask(
    private val search: SearchBar,
    private val result: ItemInfo,
) : Function2<Any?, Any?, Any?> {
    // The launched form (`new SearchQueryTask(searchBar, item, null)`).
    constructor(search: SearchBar, result: ItemInfo, completion: Continuation<*>?) : this(search, result)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { run() }
        return (block as kotlin.jvm.functions.Function1<Continuation<Unit>, Any?>).invoke(completion as Continuation<Unit>)
    }

    suspend fun run() {
        val chosen = result as? SearchItem ?: return
        val key = search.searchItem().itemKey
        withContext(Dispatchers.IO) {
            saveCustomIcon(key, chosen.pack.packageName, chosen.entry.source)
        }
        search.closePage()
    }

    companion object {
        /** Stores [drawableName] of the pack [packPackage] as the custom icon of the item [key] (a CustomIcon row); call off the main thread. */
        @JvmStatic
        fun saveCustomIcon(key: ItemId, packPackage: String, drawableName: String) {
            val database = ServiceLocator.koin().get<Database>()
            val statement = database.openHelper.writableDatabase.compileStatement(
                "INSERT OR REPLACE INTO CustomIcon (item_id, item_type, flags, source_ippn, icon_package_name, icon_resource_name, launcher_ippn, timestamp) VALUES (?, ?, 0, ?, null, ?, null, ?)",
            )
            statement.bindLong(1, key.sub.toLong())
            statement.bindLong(2, key.typ.toLong())
            statement.bindString(3, packPackage)
            statement.bindString(4, drawableName)
            statement.bindLong(5, System.currentTimeMillis())
            statement.executeInsert()
        }
    }
}
