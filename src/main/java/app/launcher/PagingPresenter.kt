package app.launcher

import android.graphics.Point
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.PackageInfoBase

class PagingPresenter(
    private val stateHolder: PopupWidgetController,
    val source: PackageInfoBase,
    private val items: List<PackageInfoBase>,
    val position: Point,
    val skipEmpty: Boolean,
    private val hideWidgets: Boolean,
    initialItems: List<Any>,
    val itemInfo: ItemInfo,
    private val config: ConsentPageBuilder,
    private val dispatcher: DispatcherProvider,
    private val cache: Tagged,
    private val loader: PageLoader,
    private val processor: PathContentFactory,
    private val itemFactory: ItemFactory,
    private val pagingConfig: PagingConfig,
    val scope: DialogManager,
    private val callbacks: PageCallbacks,
    storageContext: StorageContext
) : SearchDialogState() {

    var refreshing: Boolean = false
    var hasPendingUpdate: Boolean = false

    /**
     * No descriptor is built when config has no rows; skipEmpty picks the flat layout over the
     * default one.
     */
    private val pagedList = PagedList(
        descriptor = if (config.items.isEmpty()) null
        else if (skipEmpty) FlatRowDescriptor(source, config.items)
        else DefaultRowDescriptor(source, config.items, scope),
        items = wrapItems(),
        source = source,
        context = storageContext,
        dispatcher = dispatcher,
        itemInfo = itemInfo,
        callbacks = callbacks
    )

    // Assigned after pagedList is built, so the initial wrapItems() sees no current item yet.
    var currentItem: PackageInfoBase = source

    /** The popup's list of [pagedList]'s rows; PopupPageCallbacks tells it of their changes. */
    val adapter: PopupRowAdapter by lazy {
        PopupRowAdapter(pagedList).also { (callbacks as? PopupPageCallbacks)?.adapter = it }
    }

    /** The items the popup shows: its own and its siblings. */
    val entries: List<PackageInfoBase> get() = listOf(source) + items

    /** The ids of the widget the popup is for (a resizable widget item's id); none for other items. */
    val widgetInfo: PopupWidgetIds
        get() = PopupWidgetIds(if (source is ResizableWidgetItem) intArrayOf(source.widgetId) else IntArray(0))

    /** Whether the popup offers the widget's resize slider. */
    val showResize: Boolean get() = widgetInfo.appWidgetIds.isNotEmpty()

    /** The source's notification rows as the dots controller holds them now. */
    fun buildItems(): List<Any> {
        val entries = (cache as NotificationDotsController).getDotsForKey(source.user)?.items ?: return emptyList()
        return entries.map { entry ->
            processor.create(entry, source, entry.renderState, RenderOptions(0, 6, 2, 0), true, false)
        }
    }

    val loadingState = MutableLiveData(false)
    val errorState = MutableLiveData<DialogOwner?>()

    /**
     * recyclerView is null here, so the initial list is diffed and dispatched at once, not
     * deferred until layout.
     */
    init {
        updateItems(null, initialItems, refresh = false)
        clearPendingFlags()
    }

    suspend fun awaitRefresh(recyclerView: RecyclerView) {
        fetchPage(recyclerView, refresh = false)
        clearPendingFlags()
    }

    suspend fun retryLoad() {
        val pendingLoad = errorState.value
        // With no recorded pending load there is nothing to resume, so the retry is handed to
        // stateHolder.
        if (pendingLoad == null) {
            stateHolder.scheduleRetry()
            return
        }
        val pendingEntry = pendingLoad.context
        // Find the same entry again, or one with the same flag and key.
        val entry = (cache as NotificationDotsController).getDotsForKey(pendingEntry.user)?.items?.firstOrNull { e ->
            e === pendingEntry || (pendingEntry.dismissible == e.dismissible && pendingEntry.key == e.key)
        }
        if (entry == null) {
            stateHolder.scheduleRetry()
            return
        }
        // The render state is computed on the IO dispatcher; the list changes below happen back on the
        // caller's context.
        val loadState = withContext(Dispatchers.IO) { entry.renderState }
        val target = loadState.replyAction
        // A row is added only when a target was computed. setLoadState still runs after this, so a
        // null target clears errorState.
        if (target != null) {
            val packageItem = processor.create(
                entry, source, loadState,
                RenderOptions(0, 6, 2, 0),
                true, true
            )
            // An earlier target's row (another notification's) gets its reply chip back as this one takes its place.
            val earlier = pagedList.items.filter { it is PathContentItem && it.hidden && it.entry.key != entry.key }.map {
                processor.create((it as PathContentItem).entry, source, it.state, RenderOptions(0, 6, 2, 0), true, false)
            }
            pagedList.sortedList.addAll(*earlier.toTypedArray(), packageItem)
            loadingState.value = false
        }
        setLoadState(target, refresh = false)
    }

    suspend fun fetchPage(recyclerView: RecyclerView?, refresh: Boolean) {
        // While an update is pending, a fetch resumes the recorded load instead of requesting a
        // new page.
        if (hasPendingUpdate) { hasPendingUpdate = false; retryLoad(); return }
        // The source itself is requested from offset 0; any other item is requested from its index
        // in items, with a different highlight and boundary.
        val request = if (currentItem == source) {
            RenderOptions(0, 6, 2, 0)
        } else {
            RenderOptions(items.indexOf(currentItem), 4, 3, 0)
        }
        val result = loader.loadPage(currentItem, request)
        // An empty page is not applied while placeholders remain and the list is not full; a retry
        // is scheduled so the placeholders stay visible. A refresh applies the empty result.
        if (result.isEmpty() && pagedList.placeholders.isNotEmpty() &&
            !pagedList.isFull &&
            !refresh
        ) { stateHolder.scheduleRetry(); return }
        updateItems(recyclerView, result, refresh)
    }

    suspend fun forceRefresh(recyclerView: RecyclerView?, pendingLoad: DialogOwner?): Boolean {
        // Returns false without changes when this load is already recorded (its chip tapped again);
        // another chip's load replaces it. hasPendingUpdate is set first so the fetchPage below
        // takes the retryLoad path.
        if (errorState.value == pendingLoad) return false
        hasPendingUpdate = true
        setLoadState(pendingLoad, refresh = true)
        fetchPage(recyclerView, refresh = false)
        return true
    }

    fun wrapItems(): ArrayList<Any> {
        val showWidgets = !hideWidgets
        val result = ArrayList<Any>(items.size)
        items.forEachIndexed { index, item ->
            val isSelected = showWidgets && item !is PlaceholderItem
            // Items with dots info become mounted rows; all others become unbound rows.
            val dots = (cache as NotificationDotsController).findDotsInfo(item)
            result.add(
                if (dots != null) {
                    MountedItem(
                        parent = source, target = item, info = dots, index = index,
                        showWidgets = isSelected, pinned = item == currentItem,
                        stateHolder = stateHolder,
                        createHost = itemFactory.createHost,
                        createView = itemFactory.createView
                    )
                } else {
                    UnboundItem(
                        parent = source, target = item, index = index,
                        showWidgets = isSelected, scope = scope
                    )
                }
            )
        }
        return result
    }

    override suspend fun execute(
        dispatcher: WidgetHost
    ): PagedReplyPanel {
        return PagedReplyPanel(
            dispatcher, this, stateHolder, this.dispatcher,
            pageSize = pagingConfig.pageSize,
            prefetchDistance = pagingConfig.prefetchDistance,
            initialLoadSize = pagingConfig.initialLoadSize,
            enablePlaceholders = pagingConfig.enablePlaceholders,
            maxSize = pagingConfig.maxSize,
            jumpThreshold = pagingConfig.jumpThreshold
        )
    }

    fun setLoadState(target: DialogOwner?, refresh: Boolean) {
        if (refresh) {
            // A pending popup widget is kept only while it is under ten minutes old and belongs to this source.
            val pending = stateHolder.popupWidget
            val shouldClear = pending == null || (System.currentTimeMillis() - pending.timestamp) >= 600000L ||
                    !(source is IconPackInfo) || !(pending.key == source.user)
            if (shouldClear) stateHolder.popupWidget = null
        }
        errorState.value = target
    }

    fun updateItems(recyclerView: RecyclerView?, list: List<Any>, refresh: Boolean) {
        val target = pagedList
        // The items beside the source (a folder's apps) keep their rows, ahead of the page's.
        val rows = wrapItems() + list
        // A refresh diffs against a freshly wrapped item list, not the one pagedList currently
        // holds.
        if (refresh) {
            val old = wrapItems()
            if (recyclerView != null) {
                // With a RecyclerView, the update waits until it has been laid out.
                SchemaDatabase.runWhenLaidOut(recyclerView, ItemsUpdate(target, old, rows, 2))
            } else {
                target.dispatchUpdate(old, rows)
            }
        } else {
            val current = target.items
            if (recyclerView != null) {
                SchemaDatabase.runWhenLaidOut(recyclerView, ItemsUpdate(target, current, rows, 2))
            } else {
                target.dispatchUpdate(current, rows)
            }
        }
        // Every element is cast to PathContentItem, so list must hold only PathContentItem. Only a
        // single-item list carries a load target; any other size clears it.
        val loadTarget = if (list.size == 1) (list.single() as PathContentItem).state.replyAction else null
        setLoadState(loadTarget, refresh = true)
        val any = list.any { (it as PathContentItem).renderer.options }
        // Loading stays true while any item's renderer has options set.
        loadingState.value = any
        if (!ProcessFlags.isClearPending) {
            (cache as NotificationDotsController).eventDispatcher.launch(block = NotifyListenerCoroutine(source.user))
        }
    }

    fun clearPendingFlags() {
        try {
            val info = (cache as NotificationDotsController).getDotsForKey(source.user) ?: return
            // Items are marked dismissed only when the current entry exists and is not dismissed;
            // a null current leaves them as they are.
            if (info.current?.dismissed == false) {
                for (item in info.items) item.dismissed = true
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }
}
