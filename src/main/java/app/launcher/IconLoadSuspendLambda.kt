/*
 * Loads a pin request's shortcut icon on the IO dispatcher and shows it in an image view. The
 * class wraps that suspend call as a function value taking a CoroutineScope, so it can be launched
 * from Java.
 */
package app.launcher

import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.shortcut.AddItemActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

private suspend fun AppCompatImageView.loadIcon(activity: AddItemActivity, iconLoader: AppShortcutInfo) {
    withContext(AppDispatchers.io) {
        ShortcutIconLoader(activity, iconLoader).loadIcon()
    }.also {
        // This runs after withContext has returned, so the drawable is set back on the caller's
        // dispatcher and not on IO.
        setImageDrawable(it)
    }
}

/** The Java launch of [loadIcon] (ItemBinder's shortcut row): shows the pin request's shortcut icon in [view]. */
class IconLoadSuspendLambda(
    private val view: AppCompatImageView,
    private val activity: AddItemActivity,
    private val shortcut: AppShortcutInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = view.loadIcon(activity, shortcut)
}
