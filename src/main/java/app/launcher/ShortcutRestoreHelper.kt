/*
 * Gathers an icon pack's candidate icons into one insertion-ordered set, drawing on stored custom
 * icons, the pack's package-to-folder and folder-to-component maps, a database query over custom
 * shortcut icons and a text search over the pack's word store. Each source passes its entries
 * through addItem, which gives every entry the set's size at that moment as its index, so the
 * order of calls fixes the order of indices. reloadItems empties the set and refills it through
 * ClearCacheTask on Dispatchers.Default. resolveIconsFor refills it through AppLabelResolver and
 * returns a copy. The set persists between calls, so entries from earlier calls stay until it is
 * cleared.
 */
package app.launcher

import android.content.ComponentName
import android.content.Context
import androidx.room.RoomSQLiteQuery
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.PackageInfoBase

class ShortcutRestoreHelper(
    private val model: ResolvedIconPack,
    // Null while the registry's item store has no class (RegistryModule): no stored icons, no related packages.
    private val repository: ItemRepository?,
    private val normalizer: IconPackLoader,
    internal val context: Context?,
    private val database: CustomIconDao
) {
    internal val prefs: ActivityIconResolver = model.resolver
    private val appInfoSource: IconPackResources = prefs.appInfo
    /**
     * LinkedHashSet keeps first-insertion order and ignores an entry equal to one already present;
     * in that case the size does not grow, so the next entry reuses the same index.
     */
    internal val pendingItems = LinkedHashSet<PendingIcon>()

    internal suspend fun restoreCustomIcons(item: PackageInfoBase) {
        val itemKey = item.itemKey   // ComponentKey
        // The repository read runs on the IO dispatcher; a null repository or an empty result ends
        // the method without adding anything.
        val iconNames = withContext(Dispatchers.IO) { repository?.loadIcons(itemKey).orEmpty() }
        if (iconNames.isEmpty()) return

        val componentNames = model.packageToFolder
        for (iconEntry in iconNames) {
            val pkg = iconEntry.packageName
            val cls = iconEntry.className

            val displayName = if (cls != null) {
                // If we have className, create ComponentName and look up label
                val component = ComponentName(pkg, cls)
                prefs.getFolderName(component)
            } else {
                // If className null, use package map lookup
                componentNames[pkg]
            }
            // Icons whose label cannot be found are skipped rather than added without a name.
            if (displayName != null) {
                addItem(displayName, pkg, cls, false)
            }
        }
    }

    internal suspend fun loadCustomIconItems(key: String) {
        // With a null repository, only the requested key itself is looked up.
        val relatedKeys = repository?.getRelatedPackages(key).orEmpty()
        // The requested key comes first, followed by its related keys
        val keys = ArrayList<String>(relatedKeys.size + 1)
        keys.add(key)
        keys.addAll(relatedKeys)
        val componentNames = model.packageToFolder
        for (packageKey in keys) {
            val label = componentNames[packageKey]
            if (label != null) {
                // The class name comes from the label's component and stays null when the label
                // has no entry; these items are the only ones here added with flag true.
                val component = model.folderToComponent[label]
                addItem(label, packageKey, component?.className, true)
            }
        }
    }

    internal fun restoreShortcutIcons() {
        // The ":FOLDER" entry is added first, so it takes the lowest index of this call's entries.
        prefs.getFolderNameForKey(":FOLDER")?.let { addItem(it, null, null, false) }
        // Returns each non-null icon resource name shared by more than one matching custom icon,
        // most used first; both package filters take the same value.
        val sql = """
        SELECT C.icon_resource_name FROM CustomIcon C
        JOIN Shortcut S ON C.item_id = S.id
        WHERE S.type = 3
            AND C.item_type = 2
            AND C.launcher_ippn = (?)
            AND C.source_ippn = (?)
            AND C.icon_resource_name IS NOT NULL
        GROUP BY C.icon_resource_name
        HAVING COUNT(*) > 1
        ORDER BY COUNT(*) DESC
        """

        val query = RoomSQLiteQuery.acquire(sql, 2)
        // Both placeholders take the same package name
        val packageName = prefs.packageName
        if (packageName == null) query.bindNull(1)
        else query.bindString(1, packageName)
        if (packageName == null) query.bindNull(2)
        else query.bindString(2, packageName)
        val db = database.__db
        // The cursor is read inside a transaction that is marked successful only after every row
        // has been copied; the cursor and query are released before endTransaction.
        db.beginTransaction()
        val iconResourceNames = ArrayList<String?>()
        try {
            val cursor = db.query(query, null)
            try {
                iconResourceNames.ensureCapacity(cursor.getCount());
                while (cursor.moveToNext()) {
                    iconResourceNames.add(if (cursor.isNull(0)) null else cursor.getString(0));
                }
                db.setTransactionSuccessful()
            }finally {
                cursor.close();
                query.release();
            }
        } finally {
            db.endTransaction()
        }
        if (!iconResourceNames.isEmpty()) {
            val componentNames: Map<String, ComponentName> = model.folderToComponent
            for (iconResourceName in iconResourceNames) {
                // A name with no component is still added, with a null package and class.
                val component: ComponentName? = componentNames.get(iconResourceName);
                addItem(iconResourceName, component?.packageName, component?.className, false);
            }
        }
        // The "FOLDER" search runs with flag true, so only matches whose matched flag is set are
        // added after the query results.
        searchItems("FOLDER", true)
    }

    internal fun addItem(name: String?, pkgName: String?, extra: String?, flag: Boolean) {
        // Example: with 3 entries already held, the new entry gets index 3; if the factory returns
        // null, nothing is added and the next entry gets index 3 too.
        val index = pendingItems.size
        val flags = SheetFlags(index, flag)
        val entry = PendingIconFactory.create(appInfoSource, name, pkgName, extra, flags) ?: return
        pendingItems.add(entry)
    }

    fun searchItems(query: CharSequence, flag: Boolean) {

        val textNormalizer = normalizer as TextNormalizer
        val normalizedQuery = textNormalizer.normalize(query, false)
        // A query shorter than 3 characters after normalization, such as "ab", adds nothing.
        if (normalizedQuery.length < 3) {
            return
        }
        val lowerQuery = normalizedQuery.lowercase(Locale.ROOT)
        val model = model
        val wordStore = model.wordStore
        val items = wordStore.asSequence()
        val matches = ArrayList<WordMatch>()
        for (item in items) {
            // The lowercased query is searched, as the store holds the names' lower-cased search form.
            val index = item.text.indexOf(lowerQuery)
            if (index == -1) continue

            val match = WordMatch(item, index, lowerQuery)
            // With flag false, every substring hit is kept; with flag true, only hits whose
            // matched flag is set are kept.
            if (!match.matched && flag == true) continue

            matches.add(match)
        }

        if (!matches.isEmpty()) {
            // Sorting happens before any entry is added, so the sorted order becomes the index
            // order.
            matches.sortWith(SortKeyFunction(5))
            for (match in matches) {
                val entry = match.item
                val label = entry.label
                val componentName = model.folderToComponent[label]
                val pkgName = componentName?.packageName
                val extra = componentName?.className
                addItem(label, pkgName, extra, false)
            }
        }
    }

    fun removeFlaggedIcon(flagA: Long, flagB: Long, folderKey: String) {
        // The check passes when every bit set in flagB is also set in flagA. For example, flagA
        // 0b110 and flagB 0b010 pass, and a flagB of 0 always passes.
        if ((flagA and flagB) == flagB) {
            prefs.getFolderNameForKey(folderKey)?.let { name ->
                addItem(name, null, null, false)
            }
        }
    }

    /**
     * Clears and refills the shared set with the pack's icons for one app (AppLabelResolver: its stored
     * custom icons, its package's entries, the icons its labels name and its category folders) and
     * returns them as a list (a copy, so a later call does not change it).
     */
    suspend fun resolveIconsFor(item: PackageInfoBase): List<PendingIcon> {
        AppLabelResolver(this, item)()
        return pendingItems.toList()
    }

    suspend fun reloadItems(): LinkedHashSet<PendingIcon> {
        pendingItems.clear()
        // The set is cleared first so the refilled entries are numbered from 0. The live set is
        // returned, not a copy, so later calls change it.
        withContext(Dispatchers.Default, ClearCacheTask(this, null) as suspend CoroutineScope.() -> Unit)
        return pendingItems
    }

    companion object {
        /** The pack's folder icons refilled into the helper's set (ClearCacheTask runs it off the main thread). */
        @JvmStatic
        fun restoreShortcutIcons(helper: ShortcutRestoreHelper) = helper.restoreShortcutIcons()
    }
}
