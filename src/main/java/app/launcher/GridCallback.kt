package app.launcher

import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.scrollbar.ScrollbarView

/**
 * The home list's scrollbar controller (HomeRecyclerController builds it and hands it to the [scrollbarView];
 * HomeActivity's gridCallback): the scrollbar handle it draws (its colour is the theme's accent), the listener
 * told of scrolls, and the list's measures the scrollbar is sized from (width and height in pixels, columns per
 * page, the snap spacing).
 */
class GridCallback(
    @JvmField val scrollbarView: ScrollbarView,
    @JvmField val scrollbar: ScrollbarHandle,
    @JvmField val scrollbarListener: Any?,
    @JvmField val memoryManager: MemoryManager,
    @JvmField val recyclerViewWidth: Int,
    @JvmField val recyclerViewHeight: Int,
    @JvmField val horizontalPagingSize: Int,
    @JvmField val snapInterval: Int,
) {
    private val density = scrollbarView.resources.displayMetrics.density

    // The scrollbar as ScrollbarView draws it and drives it by touch: the view and its context, the list controller
    // (HomeRecyclerController, the `scrollbarListener` passed), the sections one row each on a track along the side.
    @JvmField val view: ScrollbarView = scrollbarView
    @JvmField val context: Context = scrollbarView.context
    @JvmField val host: HomeRecyclerController = scrollbarListener as HomeRecyclerController
    @JvmField val sections: MutableList<SectionItem> = ArrayList()
    @JvmField val offsetHolder = LabelWidthCache()
    @JvmField val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12f * scrollbarView.resources.displayMetrics.scaledDensity
        color = scrollbarView.textColorOnWallpaper
        setShadowLayer(2f * density, 0f, 0f, scrollbarView.textShadowColorOnWallpaper)
    }

    // Measures (pixels): the track and its touch area, one row's height, the label column's width and place.
    @JvmField val trackBounds = RectF()
    @JvmField val touchBounds = RectF()
    @JvmField var viewWidth = 0
    @JvmField var thumbHeight = 0f
    @JvmField var contentStart = 24f * density
    @JvmField var itemWidth = 24f * density
    @JvmField var edgePadding = 8f * density
    @JvmField var iconSize = 14f * density
    @JvmField var baseX = 0f
    @JvmField var targetX = 0f
    @JvmField var textOffsetY = 0f
    @JvmField var iconOffsetY = 0f

    // Touch state: the finger, how far the labels are pulled towards it, and the expand progress (`scale`).
    @JvmField var scale = 0f
    @JvmField var touchX = 0f
    @JvmField var touchY = 0f
    @JvmField var farSide = false
    @JvmField var basePullOffset = 16f * density
    @JvmField var maxPullOffset = 64f * density
    @JvmField var pullOffset = 0f
    @JvmField var pullFraction = 0f
    @JvmField var active = false
    @JvmField var scrolling = false
    @JvmField var settling = false
    @JvmField var currentIndex = -1
    @JvmField var currentItem: SectionItem? = null
    @JvmField var indicatorState = 0
    @JvmField val sectionIndicator = SectionIndicator(scrollbarView)
    @JvmField val dragListeners: MutableList<ScrollbarDragListener> = ArrayList()
    @JvmField val haptics: Any? = scrollbarView.vibrationManager.value
    @JvmField val tapDetector = TapDetector(context, LockScreenController(
            ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SharedPreferences::class.java), null) as SharedPreferences,
            ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(MenuModel::class.java), null) as AccessibilityContext))
    @JvmField var listener: ScrollbarActiveListener = ScrollbarActiveListener { scrollbar, active ->
        // A drag on the scrollbar stops the list's own fling.
        if (active) scrollbar.host.recyclerView.stopScroll()
    }
    @JvmField val expandAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 200L
        addUpdateListener { scale = it.animatedValue as Float; view.invalidate() }
    }
    @JvmField val fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 300L
        addUpdateListener { view.invalidate() }
    }
    private var scrolledIndex = -1

    init {
        // The labels show while the list scrolls or settles and fade out once it is idle.
        host.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING
                settling = newState == RecyclerView.SCROLL_STATE_SETTLING
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !active) fadeAnimator.start()
                view.invalidate()
            }
        })
    }

    /** How much of the pull a row gets by its distance from the finger (fraction of the track): 1 at 0, easing to 0. */
    fun easeOut(distance: Float): Float {
        val t = (1f - Math.abs(distance) / PULL_SPREAD).coerceIn(0f, 1f)
        return 1f - (1f - t) * (1f - t)
    }

    /** The list's first row when it is the toolbar's spacer (as tall as the toolbar and its padding), else 0. */
    private fun toolbarInset(): Int = (items.firstOrNull() as? FixedHeightItem)?.height ?: 0

    /** Lays the track out along the scrollbar's side of the view: one row per section, centred below the toolbar. */
    fun updateLayout() {
        val height = view.height - view.paddingTop - view.paddingBottom - toolbarInset()
        val size = sections.size
        thumbHeight = if (size == 0) 0f else Math.min(height.toFloat() / size, 24f * density)
        val trackHeight = thumbHeight * size
        val top = view.paddingTop + toolbarInset() + (height - trackHeight) / 2f
        baseX = if (view.rtl) 0f else viewWidth - contentStart
        trackBounds.set(baseX, top, baseX + contentStart, top + trackHeight)
        touchBounds.set(trackBounds.left - edgePadding, trackBounds.top, trackBounds.right + edgePadding, trackBounds.bottom)
        targetX = (contentStart - iconSize) / 2f
        textOffsetY = (thumbHeight - (textPaint.descent() - textPaint.ascent())) / 2f
        iconOffsetY = (thumbHeight - iconSize) / 2f
        offsetHolder.clear()
        for (item in sections) {
            val section = item.section
            if (section is CharacterKey) offsetHolder.measure(section, textPaint)
        }
        view.invalidate()
    }

    /** A drag starts: the fade stops, no row is picked yet and the indicator waits for the first pick. */
    fun onDragStarted() {
        fadeAnimator.cancel()
        currentIndex = -1
        scrolledIndex = -1
        currentItem = null
        indicatorState = 1
    }

    /** Scrolls the list to the picked row's section (once per pick), its first row just below the toolbar, and redraws. */
    fun redraw() {
        val item = currentItem
        if (active && item != null && currentIndex != scrolledIndex) {
            scrolledIndex = currentIndex
            (host.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(item.position, toolbarInset())
        }
        view.invalidate()
    }

    /** The labels' pull changed; without animation the offset follows the fraction at once. */
    fun updatePull(animate: Boolean) {
        if (!animate) pullOffset = pullFraction * maxPullOffset
        view.invalidate()
    }

    fun showIndicator() {
        sectionIndicator.visible = true
        view.invalidate()
    }

    /** The finger is lifted: the labels collapse and fade, the pick is cleared and the listener is told. */
    fun endDrag(animate: Boolean) {
        if (!active) return
        active = false
        currentIndex = -1
        currentItem = null
        indicatorState = 0
        pullFraction = 0f
        updatePull(false)
        sectionIndicator.visible = false
        sectionIndicator.setCurrentSection(null)
        (host.recyclerView.layoutManager as? dralalio.launcher.ui.HomeListLayoutManager)?.scrollbarDragging = false
        if (animate) {
            expandAnimator.reverse()
            fadeAnimator.start()
        } else {
            expandAnimator.cancel()
            scale = 0f
        }
        listener.onActiveChanged(this, false)
        view.invalidate()
    }

    /** The list's rows the track's sections come from (HomeActivityAction 0 hands them over). */
    @JvmField var items: List<*> = emptyList<Any>()

    /** Each section's first position among [items] and the track's laid-out length. */
    @JvmField val layoutCache = LayoutCache()

    /** Whether the track shows (HomeActivityAction 1): while off it holds no sections. */
    @JvmField var enabled = true

    /** Finds the sections of [items]: one per run of rows sharing a section, at the run's first position. */
    fun rebuildItems() {
        val entries = layoutCache.entries
        entries.clear()
        var last: Section? = null
        items.forEachIndexed { position, row ->
            val section = (row as? LayoutItem)?.defaultAnimator ?: return@forEachIndexed
            if (section != last) {
                entries.putIfAbsent(section, position)
                last = section
            }
        }
    }

    /** The track again from the cache: its sections and handle (none while not enabled), laid out and redrawn. */
    fun requestUpdate() {
        sections.clear()
        scrollbar.visibility = if (enabled) android.view.View.VISIBLE else android.view.View.GONE
        if (enabled) {
            for ((section, position) in layoutCache.entries) sections.add(SectionItem(section, position))
        }
        updateLayout()
        layoutCache.cachedExtent = thumbHeight * sections.size
    }

    /** Told when the home list scrolls (AddOverlayViewCoroutine's overlay closes then). */
    @JvmField val listeners: MutableList<GridScrollListener> = ArrayList()

    init {
        host.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The handle follows the list: its share of the view's height is the list's share of its scroll range.
                val range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
                scrollbar.translationY = if (range > 0) (view.height - scrollbar.height) * recyclerView.computeVerticalScrollOffset() / range.toFloat() else 0f
                if (dx != 0 || dy != 0) {
                    for (listener in ArrayList(listeners)) listener.onGridScrolled()
                }
            }
        })
    }

    companion object {
        /** The share of the track over which the pull fades out around the finger. */
        private const val PULL_SPREAD = 0.2f
    }
}
