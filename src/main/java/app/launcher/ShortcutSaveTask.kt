package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The batched-notifications dialog's presenter (what PaletteUpdater.execute shows in [host]): the
 * updater it shows ([owner]), the batch settings' view parts, and the [scope] its jobs run in
 * (cancelled when the updater reloads). It registers itself as the updater's pending request.
 */
class ShortcutSaveTask(
    val host: WidgetHost,
    @JvmField val owner: PaletteUpdater,
    val loader: Any?,
    val mapper: Any?,
    val sorter: Any?,
    val filter: Any?,
    val formatter: Any?,
    val listener: Any?,
    val style: Any?,
) : PendingRequest {
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        owner.pendingRequest = this
    }
}
