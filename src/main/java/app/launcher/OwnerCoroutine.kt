package app.launcher

import kotlin.coroutines.Continuation

/** A settings page's reload row (PreferenceActionHandler2 click 2): what the page shows is loaded again. */
class OwnerCoroutine(
    private val owner: PreferenceOwner,
    completion: Continuation<*>?,
) : LaunchBlock() {
    override suspend fun run() {
        owner.refreshTarget.refresh()
    }
}
