package app.launcher

import android.content.pm.ShortcutInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A shortcut pin waiting for its item (ShortcutPinner): kept in the shortcut store's pendingItems until the store
 * holds the pinned shortcut ([shortcutInfo]'s id for [owner]), then it leaves the list and resumes the pin with that
 * item. A cancelled pin takes it out of the list (SettingsDispatcher kind 25).
 */
class ShortcutCallback(
    val shortcutManager: NougatShortcutManager,
    val continuation: CancellableContinuation<DialogHandle>,
    val shortcutInfo: ShortcutInfo,
    val owner: PackageKey
) : FeedChangeListener {
    override fun onItemsChanged(changed: MutableSet<Any?>?, added: MutableSet<Any?>?, removed: MutableSet<Any?>?) {
        val store = shortcutManager.dispatcher
        val pinned = store.shortcutsCopy.filterIsInstance<DialogHandle>()
            .firstOrNull { it.shortcutId == shortcutInfo.id && it.user == owner } ?: return
        store.pendingItems.remove(this)
        continuation.resume(pinned)
    }
}
