/*
 * Sets up and keeps the home screen RecyclerView. The init block wires the adapter from config,
 * snapping, touch handling, edge effects, the scrollbar and view pool limits, then picks a layout
 * manager and hides the list until a delayed reveal runs. updateLayoutManager chooses among three
 * layout managers from twoColumns and isTablet, and always ends by recomputing padding and
 * margins. Changes to twoColumns or the padding fields take effect only when it or
 * updatePaddingAndMargins runs again. The shared layoutState goes to each layout manager and holds
 * the gesture listener.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.scrollbar.ScrollbarView
import dralalio.launcher.ui.HomeIconPackGridLayoutManager
import dralalio.launcher.ui.HomeListLayoutManager
import dralalio.launcher.ui.HomeTabletGridLayoutManager

class HomeRecyclerController(
    val context: Context,
    @JvmField val recyclerView: RecyclerView,
    val scrollbarView: ScrollbarView,
    scrollbar: ScrollbarHandle,
    shouldOpenApp: Boolean,
    gridConfig: GridConfig,
    modeState: ScreenHost,
    memoryManagerInitializer: MemoryManagerInitializer,
    preferences: SharedPreferences,
    recyclerBgContainer: ActivityNavigator,
    viewModel: AppRepository
) : IconPackChangeListener {

    @JvmField val config = modeState
    private val lifecycleHost = memoryManagerInitializer
    private val preferences = preferences
    private val itemAnimator = SlideUpItemAnimator(recyclerView.context)
    private val scrollbarController = GridCallback(
            scrollbarView = scrollbarView,
            scrollbar = scrollbar,
            scrollbarListener = this,
            memoryManager = gridConfig.memoryManager,
            recyclerViewWidth = gridConfig.widthPx,
            recyclerViewHeight = gridConfig.heightPx,
            horizontalPagingSize = gridConfig.columns,
            snapInterval = gridConfig.spacing
    )

    /**
     * Selects the icon pack grid layout in updateLayoutManager and turns the scrollbar off.
     */
    var twoColumns = (viewModel as AppRepositoryImpl).iconPackGridEnabled.value
    /**
     * Must stay below the preferences property, because shouldUseTwoColumns reads it while the
     * object is being built.
     */
    var isTablet = shouldUseTwoColumns()

    /**
     * Computed once at construction, so a later change to isTablet does not change the margin or
     * the decoration added in init.
     */
    var gridMargin = when (isTablet) {
        true -> context.resources.getDimensionPixelSize(R.dimen.tile_grid_margin)
        false -> 0
    }

    var minHorizontalPadding = 0
    var paddingTop = 0
    var paddingBottom = 0
    var extraEndMargin = 0

    @JvmField val layoutState: LayoutStateBase = LayoutStateBase(scrollbarView)
    private val snapHelper: SnapHelper

    /**
     * Returns null both for a layout manager that is not a LinearLayoutManager and for an empty or
     * unlaid-out list.
     */
    fun firstVisiblePosition(): Int? {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return null
        }

        val position = layoutManager.findFirstVisibleItemPosition()

        return if (position == RecyclerView.NO_POSITION) {
            null
        } else {
            position
        }
    }

    /**
     * Tablets follow the stored preference, which defaults to true. Other devices use two columns
     * only in landscape and only when the resource allows it, so a phone in portrait gets false.
     */
    fun shouldUseTwoColumns(): Boolean {
        return when {
            context.resources.getBoolean(R.bool.is_tablet) -> {
                preferences.getBoolean(TWO_COLUMN_LAYOUT_KEY, true)
            }

            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                context.resources.getBoolean(R.bool.landscape_has_room_for_two_columns)
            }

            else -> {
                false
            }
        }
    }

    init {
        val touchListener = StatusBarGestureListener(
            context,
            recyclerBgContainer.statusBarGestureView,
            recyclerBgContainer.statusBarGesturePrefs,
            recyclerBgContainer.statusBarGestureElements,
            recyclerBgContainer.memoryManager
        )

        // Registers this controller with the memory manager, which can call onChanged to empty
        // the recycled view pool.
        memoryManagerInitializer.memoryManager.addListener(this)

        // The adapter is set before a layout manager exists, and each layout manager is given the
        // same itemStore.
        recyclerView.adapter = config.itemStore

        snapHelper = SnapHelper(config.snapper)
        snapHelper.attachToRecyclerView(recyclerView)

        // Pool sizes per view type
        with(recyclerView.recycledViewPool) {
            setMaxRecycledViews(0, 40)
            setMaxRecycledViews(10, 40)
            setMaxRecycledViews(11, 40)
            setMaxRecycledViews(2, 1)
            setMaxRecycledViews(18, 1)
            setMaxRecycledViews(6, 1)
        }

        recyclerView.setHasFixedSize(true)

        recyclerView.setOnTouchListener(touchListener)
        recyclerView.edgeEffectFactory = RubberBandEdgeFactory(scrollbarView)
        scrollbarView.setScrollbar(scrollbarController)

        // The decoration is added only for the tablet margin. With gridMargin 0 the list has no
        // extra decoration.
        if (gridMargin != 0) {
            recyclerView.addItemDecoration(LayoutListener(this))
        }

        // Runs after the snap helper, the scrollbar and the pool are set, and before gestureState
        // is assigned.
        updateLayoutManager()

        layoutState.gestureState = touchListener

        recyclerView.scheduleLayoutAnimation()

        // The reveal flag is true unless the app should open and the current mode is HOME.
        val shouldOpenHomeScreenOnAppOpen = shouldOpenApp && config.getScreenState() == LauncherMode.HOME
        // The animator is off and the list is invisible, so the first layout shows no item
        // animations before the reveal runs 250 ms later.
        setItemAnimatorEnabled(enabled = false)
        recyclerView.alpha = 0f
        recyclerView.postDelayed(DelayedReveal(!shouldOpenHomeScreenOnAppOpen, recyclerView, this), 250L)
    }

    fun updateLayoutManager() {
        when {
            twoColumns -> {
                // Swaps the manager now only when the view is laid out with no pending layout.
                // Otherwise it defers to a layout change listener, while the scrollbar and padding
                // below are still updated at once.
                if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                    recyclerView.layoutManager = HomeIconPackGridLayoutManager(
                        recyclerView.context,
                        layoutState,
                        config.itemStore
                    )
                } else {
                    recyclerView.addOnLayoutChangeListener(LayoutChangeListener(1, this))
                }
            }

            else -> {
                recyclerView.layoutManager = when {
                    isTablet -> HomeTabletGridLayoutManager(
                        recyclerView.context,
                        layoutState,
                        config.itemStore
                    ).apply {
                        // Auto-measure is turned off only for the tablet grid.
                        isAutoMeasureEnabled = false
                    }

                    else -> HomeListLayoutManager(recyclerView.context, layoutState)
                }
            }
        }

        scrollbarView.setScrollbarEnabled(!twoColumns)
        updatePaddingAndMargins()
    }

    fun updatePaddingAndMargins() {
        TraceLog.INSTANCE.debug("updatePaddingAndMargins")

        val recycler = recyclerView
        val resources = recycler.resources

        val newPaddingTop = paddingTop
        val start: Int
        val end: Int
        val paddingHorizontal: Int
        // In the grid mode both margins share one dimension and padding is zero. Otherwise padding
        // is the negated gridMargin, so a 16 px margin gives -16 px left and right.
        if (twoColumns) {
            start = resources.getDimensionPixelOffset(R.dimen.icon_pack_grid_horizontalMargin)
            end = start
            paddingHorizontal = 0
        } else {
            paddingHorizontal = -gridMargin
            start = resources.getDimensionPixelOffset(R.dimen.tile_horizontalMargin)
            end = resources.getDimensionPixelOffset(R.dimen.tile_horizontalMargin_end_combined)
        }

        recycler.setPadding(paddingHorizontal, newPaddingTop, paddingHorizontal, paddingBottom)

        // never less than minHorizontalPadding
        val newPaddingStart = if (start < minHorizontalPadding) minHorizontalPadding else start

        // For example, an end of 10 and an extraEndMargin of 4 give a margin of 14.
        val newPaddingEnd = end + extraEndMargin

        // A hard cast, so layoutParams must already be MarginLayoutParams or this throws.
        val currentLayoutParams = recycler.layoutParams as ViewGroup.MarginLayoutParams

        val marginStart = newPaddingStart

        // Top and bottom margins are kept as they are; only the horizontal margins change.
        val topMargin = (recycler.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        val marginEnd = newPaddingEnd

        val marginBottom = (recycler.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        currentLayoutParams.marginStart = marginStart
        currentLayoutParams.topMargin = topMargin
        currentLayoutParams.marginEnd = marginEnd
        currentLayoutParams.bottomMargin = marginBottom
        // Assigning the params back makes the view lay out again with the new margins.
        recycler.layoutParams = currentLayoutParams
    }

    fun setItemAnimatorEnabled(enabled: Boolean) {
        val recycler = recyclerView
        // Returns early when the presence of an animator already matches the request, so repeated
        // calls do nothing.
        if ((recycler.itemAnimator != null) == enabled) {
            return
        }

        recycler.itemAnimator = if (enabled) itemAnimator else null
    }

    fun scrollToTop() {
        recyclerView.scrollToPosition(0)
    }

    /**
     * Called through the memory manager registration in init.
     */
    override fun onChanged() {
        recyclerView.recycledViewPool.clear()
    }

    companion object {
        private const val TWO_COLUMN_LAYOUT_KEY = "dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN"
    }
}
