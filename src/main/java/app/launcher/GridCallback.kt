package app.launcher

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
)
