package app.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import dralalio.launcher.purchase.ui.PurchaseProActivity
import launcher.PackageInfoBase
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A screen the launcher shows (ScreenHost's `Screen`): its [mode], the view types its list uses and
 * the list itself, which [buildItems] builds and [refresh] publishes to [items]. ScreenHost
 * hides, releases, restores and shows screens; the hooks ([onAttached], [onShow], [onDetached],
 * [onDestroy]) run from those calls. Work runs in [scope], which lives until [release].
 */
abstract class BasePreferenceItem(
    val sectionHost: SectionHost,
    @JvmField val mode: LauncherMode = LauncherMode.HOME,
    val viewTypes: IntArray = IntArray(0),
    // the screen's parent section, when it is nested in one
    val ActivityContext: Any? = null,
) : SuggestionController {

    val context: Context
        get() = sectionHost.context

    @JvmField
    var scope: CoroutineScope = newScope()

    /** The last list [buildItems] built; null until the first build and after [invalidateItems]. */
    val items = MutableStateFlow<Any?>(null)

    /** Who is told when the screen changes; set by whoever shows the screen. */
    override var listener: Any? = null

    /** The list's saved scroll state, handed back with each built list (SearchListResult); set by the host that shows it. */
    var listState: Any? = null

    open val icon: Drawable?
        get() = null

    open val isDismissible: Boolean
        get() = true

    open val isShadowed: Boolean
        get() = true

    /** What this screen asks of the search toolbar; null: nothing. */
    open val createSearchRequest: SearchRequest?
        get() = null

    /** The app's preferences (the registry's SharedPreferences). */
    val preferences: SharedPreferences
        get() = ServiceLocator.koin().get()

    /** The activity-facing app repository (callers cast it to AppRepositoryImpl). */
    val repository: AppRepository
        get() = ServiceLocator.koin().get()

    /** The layout state the registry hands out. */
    val layoutState: LayoutState
        get() = ServiceLocator.koin().get()

    /** The device profile (the registry's DeviceProfile: column count, context; SearchBar, AppSelectionController, CreditsBuilder). */
    val deviceProfile: DeviceProfile
        get() = ServiceLocator.koin().get()

    /** The items the screen pushes to the host itself (HomeScreen's home items); [buildItems] returns them by default. */
    var hsiList: MutableList<LayoutItem> = ArrayList()

    /** Rebuilds an item of [hsiList] for its current app state; set by whoever builds the screen, none: the item as it is. */
    var hsiDecorator: HsiDecorator = HsiDecorator { it }

    /** The home list's controller, set by whoever builds the home list; [scroller] returns it. */
    @JvmField
    var recyclerController: HomeRecyclerController? = null

    /** The rows shown for the list [buildItems] built last; edited in place when rows move. */
    var adapterItems: MutableList<Any?> = ArrayList()

    /** Set while local selection edits are not saved back yet. */
    var isDirty: Boolean = false

    /** The screen host that shows this screen (the registry's). */
    fun host(): ScreenHost = ServiceLocator.koin().get()

    /** Whether this screen is the host's current screen (itself or shown through a transition), so its list is the one in the adapter. */
    fun isBound(): Boolean = host().getCurrentScreen().let { it === this || it is ScreenTransition && it.root === this }

    fun scroller(): HomeRecyclerController = checkNotNull(recyclerController) { "No home list set" }

    fun screenScope(): CoroutineScope = scope

    /** Makes this screen the host's root screen, and its current one when none is shown yet. */
    fun attach() {
        val host = host()
        host.rootScreen = this
        if (host.currentScreen == null) {
            host.currentScreen = this
        }
    }

    fun transitionDriver(): TransitionDriver = host().settingsController

    /** Opens the upgrade (purchase) screen, then runs [onDone]. */
    fun showUpgradePrompt(activity: Context, onDone: () -> Unit) {
        // The home screen's context may be the application's, which starts it in a task of its own.
        activity.startActivity(Intent(activity, PurchaseProActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        onDone()
    }

    fun reportException(e: Throwable) {
        CrashReporter.report(e)
    }

    open suspend fun buildItems(): Any = if (mode == LauncherMode.YEARLY_USAGE_STATS) usageItems() else loadItems()

    /**
     * A page's list (IconsOverviewPage overrides it); by default the screen's own items, [hsiList] itself: the
     * screen's in-place updates (HomeScreen.updateHome) notify the adapter that shows it.
     */
    open suspend fun loadItems(): ItemsResult = ItemsResult(hsiList, ArrayList<Any?>())

    /** The navigator that opens other screens and activities (the host's ActivityNavigator). */
    fun navigator(): ActivityNavigator = host().screenModel

    /** How icons are drawn (the registry's icon shape settings). */
    fun iconStyle(): IconShapeSettings = ServiceLocator.koin().get()

    /** Leaves this page: while it is the screen shown, the host goes back to its root screen. */
    fun closePage() {
        if (isBound()) host().applyCurrentScreen()
    }

    /** The build [refresh] runs; a newer refresh cancels it, so an older build never publishes over a newer one. */
    protected var refreshJob: Job? = null

    /** Rebuilds the list in [scope] and publishes it to [items]; its rows become [adapterItems], and the home list's while the screen is shown. */
    fun refresh() {
        refreshJob?.cancel()
        refreshJob = scope.launch { publish(buildItems()) }
    }

    /** Publishes a built list (see [refresh]). */
    protected fun publish(result: Any) {
        if (result is ItemsResult) {
            // The shown screen's rows are the home list's: the same list, so a moved row moves in both.
            adapterItems = result.items
            if (isBound()) host().setItems(result.items, false)
        } else if (result is SearchListResult) {
            // The icon search's rows (its header, icons, categories, no-results row) are drawn the same way.
            val rows = result.items.map { it as LayoutItem }
            adapterItems = ArrayList<Any?>(rows)
            if (isBound()) host().setItems(rows, false)
        }
        items.value = result
    }

    /** The summary row's contents are rebuilt with the list. */
    fun refreshSummary() {
        refresh()
    }

    /** The summary row of a selection screen; none by default. */
    open fun getSummaryItem(): Any? = null

    /** Drops unsaved selection edits. */
    open fun restoreSelection() {
        isDirty = false
    }

    /** After the selection is saved: clean again, and the list is rebuilt. */
    open fun reloadSelection() {
        isDirty = false
        refresh()
    }

    /** Saves the selection and goes back to the root screen. */
    fun confirmSelection() {
        reloadSelection()
        host().applyCurrentScreen()
    }

    /** Rows are not reorderable unless a screen says so. */
    open fun onItemMove(from: Int, to: Int): Boolean = false

    /** The adapter's drag asks the shown screen to move a row. */
    fun requestMove(from: Int, to: Int): Boolean = onItemMove(from, to)

    /** Items were removed, added or revoked: the list is rebuilt. */
    open fun applyChanges(toRemove: Set<PackageInfoBase>, toAdd: Set<PackageInfoBase>, toRevoke: Set<PackageInfoBase>) {
        refresh()
    }

    /** A container's items changed; a screen that shows no container has nothing to update. */
    open fun onItemsChanged(
        container: ContainerType,
        items: List<PackageInfoBase>,
        previousItems: List<PackageInfoBase>,
        added: Collection<PackageInfoBase>,
        removed: Collection<PackageInfoBase>,
        silent: Boolean,
    ) {
    }

    open fun getTintBackground(): Boolean = false

    open fun isSearchEnabled(): Boolean = false

    open val isDividerVisible: Boolean
        get() = true

    /** A scroll on the fab; not handled unless a screen handles it. */
    open fun onFabScroll(fab: FloatingActionButton, dy: Float): Boolean = false

    /** An upward fling on the home screen (HomeFlingListener); not handled unless a screen handles it (HomeScreen). */
    open fun onFabFling(fab: FloatingActionButton, velocity: Float): Boolean = false

    fun invalidateItems() {
        items.value = null
    }

    override fun refreshSuggestions() {
        refresh()
    }

    open fun updateHeader() {
        refresh()
    }

    open fun onRefresh() {
        refresh()
    }

    open fun isPersistent(): Boolean = false

    fun show() {
        // A screen shown afresh starts from its source's saved selection, unless it holds unsaved edits.
        if (!isDirty) restoreSelection()
        onAttached()
        onShow()
        refresh()
    }

    fun hide() {
        onDetached()
    }

    fun release() {
        onDestroy()
        scope.cancel()
    }

    fun restore() {
        scope = newScope()
    }

    open fun onAttached() {
    }

    open fun onShow() {
    }

    open fun onDetached() {
    }

    open fun onDestroy() {
    }

    open fun onSearchShown() {
    }

    open fun onSearchHidden() {
    }

    /** Back on the root screen is not consumed; any other screen consumes it and goes back to the root screen. */
    open fun onBackPressed(): Boolean {
        if (mode == LauncherMode.HOME) return false
        closePage()
        return true
    }

    /** A click on the screen's header; not handled unless a screen handles it. */
    open fun handleClick(): Boolean = false

    open fun getMenuItem(): MenuEntry? = null

    open fun onFabClick(fab: FloatingActionButton) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other.javaClass != javaClass) {
            return false
        }
        other as BasePreferenceItem
        return sectionHost == other.sectionHost && mode == other.mode
    }

    override fun hashCode(): Int = sectionHost.hashCode() * 31 + mode.hashCode()

    private fun newScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Tells the screen's [listener] (an androidx Observer, when one is set) that [screen] changed (SearchBar). */
    @Suppress("UNCHECKED_CAST")
    protected fun Any?.onChanged(screen: BasePreferenceItem) {
        (this as? androidx.lifecycle.Observer<BasePreferenceItem>)?.onChanged(screen)
    }

    /** The root screen's search section (the "googlequicksearch" command), built when asked. */
    val sectionHolder: SearchSection
        get() = SearchSection(context)

    // Usage pages (UsageStatsItem, LauncherMode.YEARLY_USAGE_STATS): their work's scope, their rows, their height.

    /** The scope a usage page's work runs in; [initUsage] makes it, a child of [scope], before the page's list is built. */
    lateinit var usageScope: CoroutineScope

    /** Whether a usage page lays its days out in its own rows ([loadItems]) rather than as the list [buildEstimates] builds. */
    open val isCalendar: Boolean
        get() = false

    /** Sets a usage page's work up: its [usageScope], which ends with [scope]. */
    open fun initUsage() {
        usageScope = CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job]))
    }

    /** A usage page's rows; by default its own items ([loadItems]). */
    open suspend fun buildEstimates(): ItemList = ItemList(loadItems().items.filterIsInstance<LayoutItem>(), ListStyle.DEFAULT)

    /** The screen's usable height (the device profile's), by which a usage page sizes its rows. */
    val availableHeight: PageHeight
        get() = PageHeight(deviceProfile.availableHeight)

    /** A usage page's list: its work set up while none runs, then its estimates, unless it lays out a calendar. */
    private suspend fun usageItems(): Any {
        if (!::usageScope.isInitialized || !usageScope.isActive) {
            initUsage()
        }
        return if (isCalendar) loadItems() else ItemsResult(buildEstimates(), ArrayList<Any?>())
    }
}
