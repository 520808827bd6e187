package app.launcher

import android.graphics.Point
import android.view.View
import app.EmptyLists
import b.Feed
import dralalio.launcher.dialog.DialogManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.PackageInfoBase

/** Opens the popup for launcher items and reports widgets added from it. */
class PopupWidgetController(
    private val host: IconModel,
    private val scope: CoroutineScopeHolder,
    private val dialogManager: DialogManager,
    private val widgetRepository: WeatherEventDefaults,
    val popupState: ProStore,
    private val eventSink: AppRepository,
    private val popupHelper: ProBadgeTracker,
    val layoutInfo: LayoutInfo,
    private val layoutHelper: LayoutHelper,
) : ItemUpdater, FeedChangeListener, SheetCallbacks, DragLayer {

    var popupWidget: PopupWidget? = null
    var popupTimestamp: Long = 0

    /**
     * Registers this controller for item and widget updates; this cast throws ClassCastException
     * if host is not a FeedStore.
     */
    init {
        (host as FeedStore).addListener(this)
    }

    suspend fun loadWidgets(item: PackageInfoBase, screen: ScreenHost, options: WidgetOptions) {
        // Throws IllegalArgumentException when no section is found, before any IO work starts.
        val section = requireNotNull((host as FeedStore).findSection(item, false))

        // Consent is read on the IO dispatcher; a null result throws instead of building a
        // shortcut without a path.
        val consent = requireNotNull(
            withContext(Dispatchers.IO) {
                item.loadWidgetConsent()
            },
        )

        // Only icon packs load filter items; every other item gets the shared empty list.
        val filters = if (item is IconPackInfo) {
            withContext(Dispatchers.IO) {
                loadIconPackItems(host, item)
            }
        } else {
            emptyList()
        }

        screen.applyScreen(
            AppShortcutItem(
                info = item,
                sectionHost = section,
                consentBuilder = consent,
                siblings = filters,
                sessionConfig = options.enabled,
                wallpaperStore = options.visible,
                suspendingAction = options.locked,
                iconDependencies = options.readOnly,
                launchScope = options.persistable,
                sortOrder = options.restored,
                actionConstants = options.pinnable,
            ),
        )
    }

    /** Opens the popup for [item] anchored at the center of [view]; returns false when [item] is not valid. */
    fun tryShowPopup(item: PackageInfoBase, itemInfo: ItemInfo, layoutItem: LayoutItem?, view: View): Boolean {
        if (!item.isValid) return false
        val hasSub = popupHelper.hasSubscription()
        val isMarketplace = item is AppPackageInfo &&
            LabelUtils.filter(item) &&
            layoutItem is LayoutItem &&
            layoutItem.viewType == 12
        val isSystemWidget = item.itemKey.matchesKey(
            ItemId(24, 6),
        )
        // Any one of the subscription, marketplace or system-widget checks is enough to take the
        // premium path.
        val isPremiumPath = hasSub || isMarketplace || isSystemWidget
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        // Anchor is the view center in window coordinates, e.g. a location of (100, 200) with an
        // 80x40 view gives (140, 220).
        val pivotX = loc[0] + view.width / 2
        val pivotY = loc[1] + view.height / 2
        val anchor = Point(pivotX, pivotY)
        if (!item.isValid) throw IllegalArgumentException("Failed requirement.")
        // The popup opens asynchronously, so true is returned before it appears.
        scope.launch(block = AppListLoadCoroutine(this, item, anchor, hasSub, isPremiumPath, itemInfo, null) as suspend CoroutineScope.() -> Unit)

        return true
    }

    override fun onItemsChanged(
        added: Set<*>,
        removed: Set<*>,
        modified: Set<*>,
    ) {
    }

    override fun update(
        resolutionFrame: Feed,
        overrides: List<*>,
        blacklisted: List<*>,
        installedWidgets: Collection<*>,
        removedWidgets: Collection<*>,
        widgetsBlacklisted: Boolean,
        adminHidden: Boolean,
    ) {
        if (resolutionFrame.kind != 3) return

        val previousState = overrides.size
        val i = blacklisted.size
        // Logs only when blacklisted has more entries than overrides, e.g. 3 against 2; equal
        // sizes log nothing.
        if (i > previousState) {
            CursorUtil.logEvent(popupState, "popup_widget_add")
        }
    }

    private var retrying = false

    /** Fetches the open popup's page again and applies what it gives; one retry runs at a time. */
    fun scheduleRetry() {
        val presenter = (dialogManager as DialogManagerImpl).currentState() as? PagingPresenter ?: return
        if (retrying) return
        retrying = true
        scope.launch {
            try {
                presenter.fetchPage(null, refresh = true)
            } finally {
                retrying = false
            }
        }
    }

    fun onPopupAttached() {
        val dm = dialogManager as DialogManagerImpl
        // Closes without animation only while the current state is a PagingPresenter; the cast
        // throws if dialogManager is not a DialogManagerImpl.
        if (dm.currentState() !is PagingPresenter) return
        DialogController.dismissDialog(dialogManager, null, false, null, 5)
    }

    /** The item's widget group page (the feed store's group for its key), read off the main thread. */
    fun PackageInfoBase.loadWidgetConsent(): ConsentPageBuilder? = (host as FeedStore).loadFeedGroup(this)

    companion object {
        /** Rows the popup pages at a time. */
        const val POPUP_PAGE_SIZE = 20

        /** The app's sibling items: its own shortcuts in the home model (those of its package and user). */
        @JvmStatic
        fun loadIconPackItems(host: IconModel, item: IconPackInfo): List<PackageInfoBase> =
            DrawableTinter.expandItems(host, item, true)
    }

    /** A quick action's popup (QuickAction id 24): the same popup as a tapped item's. */
    fun showPopup(action: QuickAction, handler: AppActionHandler, layoutItem: LayoutItem, view: View) {
        tryShowPopup(action, handler, layoutItem, view)
    }

    /** The popup's notification rows, page by page (AppListLoadCoroutine loads the first page with it). */
    val itemSource: PageLoader
        get() {
            val koin = ServiceLocator.koin()
            return NotificationPageLoader(koin.get<Tagged>() as NotificationDotsController, koin.get<PathContentFactory>())
        }

    /** The parts a popup model is built with besides its item, as showWidgetPopup builds them. */
    val popupSettings: PopupSettings
        get() {
            val koin = ServiceLocator.koin()
            val dots = koin.get<Tagged>()
            val processor = koin.get<PathContentFactory>()
            return PopupSettings(
                object : DispatcherProvider {},
                dots,
                NotificationPageLoader(dots as NotificationDotsController, processor),
                processor,
                ItemFactory((dialogManager as DialogManagerImpl).context),
                PagingConfig(POPUP_PAGE_SIZE),
                dialogManager,
                PopupPageCallbacks(),
                koin.get<StorageContext>(),
            )
        }

    /** Where the current activity is tracked (the app repository holds it weakly). */
    val activityProvider: AppRepository get() = eventSink

    /** Where the current popup is held: the dialog manager's current state. */
    val currentPopup: DialogManager get() = dialogManager
}
