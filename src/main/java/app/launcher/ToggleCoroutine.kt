package app.launcher

import kotlin.coroutines.Continuation

/** A settings page's switch (PreferenceActionHandler2 toggle 2): the page becomes active or not, and is reloaded. */
class ToggleCoroutine(
    private val enabled: Boolean,
    private val owner: PreferenceOwner,
    completion: Continuation<*>?,
) : LaunchBlock() {
    override suspend fun run() {
        owner.state.setActive(enabled)
        owner.refreshTarget.refresh()
    }
}
