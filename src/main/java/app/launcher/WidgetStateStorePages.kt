package app.launcher

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import launcher.WidgetStateStore

/**
 * Kotlin's suspend form of the store's Java-shaped loadItemsForPageAsync(page, callback,
 * continuation): runs callback with the store's editor for that page load and returns its result.
 */
suspend fun WidgetStateStore.loadItemsForPageAsync(pageIndex: Int, callback: (SettingsEditor) -> Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { cont -> loadItemsForPageAsync(pageIndex, callback, cont) }
