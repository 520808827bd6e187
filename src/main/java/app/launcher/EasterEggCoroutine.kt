/*
 * Decides whether the FAB should start the easter egg and, if so, requests it. It reuses or loads
 * the host's subscription handle on the background dispatcher, then runs EasterEggResolver as a
 * scoped block. A true result emits START_EASTER_EGG_2023 on the navigator's request flow.
 */
package app.launcher

import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun easterEggCoroutine(host: FabIconBinder, fab: FloatingActionButton, config: ThemeSettings, settings: ColorAttrs, offset: Float) {
    // Loaded once and cached on the host
    val subscription = host.activeSubscription
        ?: SubscriptionHandle(withContext(AppDispatchers.background, SuspendingMapper(host, null) as suspend CoroutineScope.() -> Result2))
    host.activeSubscription = subscription

    // Only a stored true disables the arcade; a missing or false value allows it.
    val arcadeAllowed = (host.labelProvider as PreferenceStoreImpl).get("disallow_arcade_game") != true

    val fabScope = EasterEggResolver(offset, host.prefs, subscription, config, host.resources, settings, host.appRepository, fab, null, arcadeAllowed)
    if (coroutineScope(fabScope)) {
        // A true result while the arcade is disallowed throws IllegalStateException.
        check(arcadeAllowed) { "Check failed." }

        (host.iconLoader as ActivityNavigator).requestFlow.tryEmit(EasterEggEvent.START_EASTER_EGG_2023)
    }
}
