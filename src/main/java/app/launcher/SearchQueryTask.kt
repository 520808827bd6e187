package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import launcher.IconLoader
import launcher.IconPackApplier
import launcher.PackageInfoBase

/**
 * ActionLambda 1's job (SearchBar's setCustomIcon): a clicked icon search result becomes the custom icon of the searched
 * item: a CustomIcon row (the pack in source_ippn, the drawable's name in icon_resource_name, an empty icon_package_name
 * for a pack resource, the launcher's icon pack, or "" without one, in launcher_ippn, as CustomIconUploadTask reads it);
 * an app's App row takes it and the icons are rendered again (IconPackApplier.applyCustomIcon). Then the search page closes
 * and the search's field is emptied.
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
        setCustomIcon(ServiceLocator.koin().get<IconLoader>(), search.searchItem(), chosen.pack.packageName, chosen.entry.source)
        if (search.isBound()) search.host().clearSearch()
    }

    companion object {
        /**
         * [drawableName] of the pack [packPackage] becomes the custom icon of [item] (saveCustomIcon under the launcher's
         * icon pack); an app shows it (its App row takes it and the icons are rendered again).
         */
        @JvmStatic
        suspend fun setCustomIcon(loader: IconLoader, item: PackageInfoBase, packPackage: String, drawableName: String) {
            val key = item.itemKey
            val component = (item as? IconPackInfo)?.itemSource?.className ?: ""
            withContext(Dispatchers.IO) {
                val launcherPack = (loader.getContext as IconPackManager).getIconPackPackage() ?: ""
                val iconId = saveCustomIcon(key, packPackage, component, drawableName, launcherPack)
                if (key.typ == 0) {
                    IconPackApplier.of(loader, IconPackMode.ONLY_REFRESH).applyCustomIcon(key.sub, iconId)
                }
            }
        }

        /**
         * Stores [drawableName] of the pack [packPackage] as the custom icon of the item [key] (of the component [className])
         * under the launcher's icon pack [launcherPack]: a CustomIcon row through CustomIconDao's insert statement, read back
         * as a PackageIconEntry (the pack's drawable of that name); answers the row's id. Off the main thread.
         */
        @JvmStatic
        fun saveCustomIcon(key: ItemId, packPackage: String, className: String, drawableName: String, launcherPack: String): Long {
            val dao = ServiceLocator.koin().get<Database>().customIconDao()
            val statement = dao.__preparedStmtOfInsert.acquire()
            try {
                statement.bindLong(1, key.sub.toLong())
                statement.bindLong(2, key.typ.toLong())
                statement.bindLong(3, 0)
                statement.bindString(4, packPackage)
                statement.bindString(5, packPackage)
                statement.bindString(6, className)
                statement.bindString(7, drawableName)
                statement.bindString(8, launcherPack)
                statement.bindLong(9, System.currentTimeMillis())
                dao.__db.beginTransaction()
                try {
                    val id = statement.executeInsert()
                    dao.__db.setTransactionSuccessful()
                    return id
                } finally {
                    dao.__db.endTransaction()
                }
            } finally {
                dao.__preparedStmtOfInsert.release(statement)
            }
        }
    }
}
