package app.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import dralalio.launcher.savesystem.Database
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.PackageInfoBase

/** UNINSTALL: asks the system to uninstall the item's package for its user; a pinned shortcut's Remove (SHORTCUT_REMOVE_FROM_FEEDS) takes it out of the store's feeds. */
class HomeCoroutine(private val menu: AppOptionsMenu, completion: Continuation<*>?) : LaunchBlock() {
    override suspend fun run() {
        val item = menu.widgetInfo
        if (item is DialogHandle) return menu.appDetails.removeFeeds(setOf(item), setOf(), setOf())
        val key = item.user
        val intent = Intent(Intent.ACTION_DELETE, Uri.fromParts("package", key.packageName, null))
            .putExtra(Intent.EXTRA_USER, key.user)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        menu.context.startActivity(intent)
    }
}

/** EDIT_POP_UP (and the parent's): opens the pop-up editor of [target] (PopupWidgetController.loadWidgets). */
class DetailsCoroutine(private val menu: AppOptionsMenu, private val target: PackageInfoBase, completion: Continuation<*>?) : LaunchBlock() {
    override suspend fun run() {
        val koin = ServiceLocator.koin()
        val setup = menu.screenHost.blurController
        val handler = koin.get<ItemInfo>() as AppActionHandler
        val options = WidgetOptions(
            setup.config, setup.store, setup.action, ItemDependencies(menu.context, menu.screenHost, handler),
            menu.launchMode, koin.get<SortKey>(), handler.timeUtil,
        )
        koin.get<PopupWidgetController>().loadWidgets(target, menu.screenHost, options)
    }
}

/** WIDGET_ADD: opens the widget picker screen for the home widget stack (the feed store's home widget page). */
class SettingsCoroutine(private val menu: AppOptionsMenu, completion: Continuation<*>?) : LaunchBlock() {
    override suspend fun run() {
        ServiceLocator.koin().get<WidgetCreator>().canAddWidget(menu.appDetails.groupedFeed, false)
    }
}

/** The home widgets' move state the options hand to UndoBarHostCreator: the padding above the favourites, and the home's stores. */
class SurveyState(
    @JvmField val filterValue: DeviceProfile,
    @JvmField val repository: AppRepository,
    @JvmField val wallpaper: WidgetRepository,
    @JvmField val analytics: IconModel,
)

/** A stored package of a user (REMOVE_UNINSTALLED): its name and its user's serial number. */
data class PackageTimestamp(@JvmField val packageName: String, @JvmField val userSerial: Long)

/** Where the stored apps' rows are written from: the database, the scope of the writes, the app model and a context. */
class PackageTimestamps(
    @JvmField val database: Database,
    @JvmField val scope: CoroutineScope,
    @JvmField val component: AppMapHolder,
    @JvmField val backupManager: Context,
)

/**
 * Writes the stored rows of [packages] (kind 1: deletes the App rows of the packages, an uninstalled item's removal) in
 * [scope]; the work starts when it is built.
 */
class PackageTimestampWriter(
    packages: Set<PackageTimestamp>,
    scope: CoroutineScope,
    component: AppMapHolder,
    database: Database,
    backupManager: Context,
    kind: Int,
) {
    init {
        require(kind == 1) { "Failed requirement." }
        scope.launch {
            withContext(Dispatchers.IO) {
                val db = database.openHelper.writableDatabase
                for (p in packages) {
                    db.execSQL("DELETE FROM App WHERE package_name = ? AND user = ?", arrayOf<Any>(p.packageName, p.userSerial))
                }
            }
        }
    }
}
