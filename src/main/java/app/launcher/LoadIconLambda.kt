package app.launcher

import launcher.IconLoader
import android.content.Context
import dralalio.launcher.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class LoadIconLambda(
    private val index: Int, // Selects which icon to load
    private val iconLoader: IconLoader
) : Function3<Any?, Any?, Any?, Any?> {
    private lateinit var context: Context

    // The sheet rows' icon loader (TileBinder) form Java builds: the continuation R8 passed is unused.
    constructor(index: Int, iconLoader: IconLoader, completion: Continuation<*>?) : this(index, iconLoader)

    // TileBinder call (tile view, context, continuation): runs loadIcon for that context.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(tileView: Any?, context: Any?, completion: Any?): Any? =
        suspend { loadIcon(context as Context) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

    suspend fun loadIcon(context: Context): Any? {
        // Set on every call, so each call replaces the context saved by the one before.
        this.context = context
        // Index values 1 and 4, 2 and 6, and 3 and above 6 map to the same drawables, and any
        // index outside 0 to 6, including negatives, falls back to ic_download.
        val iconResId = when (index) {
             0 -> R.drawable.ic_pen_tool
             1 -> R.drawable.ic_edit_24dp
             2 -> R.drawable.ic_block_white_24dp
             3 -> R.drawable.ic_download
             4 -> R.drawable.ic_edit_24dp
             5 -> R.drawable.ic_replay_24dp
             6 -> R.drawable.ic_block_white_24dp
             else -> R.drawable.ic_download
        }
        return iconLoader.loadPackDrawable(iconResId, context)
    }
}
