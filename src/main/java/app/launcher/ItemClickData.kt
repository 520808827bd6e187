package app.launcher

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The base view holder of the launcher's tiles. A clickable holder has its view's clicks and long
 * clicks bound by its host adapter when it is created.
 */
open class ItemClickData(host: TileHost, @JvmField val view: View, clickable: Boolean) : RecyclerView.ViewHolder(view) {
    @JvmField
    val context: Context = view.context

    /** Whether the holder's tile can be swiped away; a holder that can overrides this. */
    open val canSwipe: Boolean
        get() = false

    /** Whether the holder's tile is shown expanded (CustomItemAnimator keeps its holder on an update); a holder that expands overrides this. */
    open val isExpanded: Boolean
        get() = false

    init {
        if (clickable) {
            host.bindClick(this, view)
            host.bindLongClick(this, view)
        }
    }
}
