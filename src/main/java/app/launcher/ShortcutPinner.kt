/*
 * Pins a shortcut from a launcher pin request by suspending until a queued ShortcutCallback
 * resumes the coroutine. The callback is added to the dispatcher's pending items and the debouncer
 * is triggered before the request is accepted.
 */
package app.launcher

import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import app.launcher.DialogHandle as PinnedInfo
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException
import kotlinx.coroutines.suspendCancellableCoroutine

class ShortcutPinner(
    val shortcutManager: NougatShortcutManager,
    val pinItemRequest: LauncherApps.PinItemRequest,
    val shortcutInfo: ShortcutInfo,
    val owner: PackageKey
) {
    suspend fun pin(): PinnedInfo =
        suspendCancellableCoroutine {
            val callback = ShortcutCallback(shortcutManager, it, shortcutInfo, owner)
            // The cancellation handler is registered before anything else, so it also runs when a
            // refused request cancels the call below.
            it.invokeOnCancellation(SettingsDispatcher(shortcutManager, 25, callback) as (Throwable?) -> Unit)
            (shortcutManager.dispatcher).pendingItems.add(callback)

            shortcutManager.debouncer.invoke()

            // When accept() returns false, the call is cancelled with
            // UserCanceledShortcutCreationException instead of waiting for the callback.
            if (!pinItemRequest.accept()) {
                it.cancel(UserCanceledShortcutCreationException())
            }
        }
}
