package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
    val mode: LauncherMode = LauncherMode.HOME,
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

    open val icon: Drawable?
        get() = null

    open val isDismissible: Boolean
        get() = true

    open val isShadowed: Boolean
        get() = true

    /** What this screen asks of the search toolbar; null: nothing. */
    open val createSearchRequest: SearchRequest?
        get() = null

    abstract suspend fun buildItems(): Any

    /** Rebuilds the list in [scope] and publishes it to [items]. */
    fun refresh() {
        scope.launch {
            items.value = buildItems()
        }
    }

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

    /** Back on the root screen is not consumed; any other screen consumes it to go back. */
    open fun onBackPressed(): Boolean = mode != LauncherMode.HOME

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
}
