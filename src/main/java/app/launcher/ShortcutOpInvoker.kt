/*
 * Runs BlockedCheckCoroutine on the IO dispatcher and, only if it yields true, disables the item
 * as a shortcut, logging NougatShortcutOpException instead of rethrowing.
 */
package app.launcher

import dralalio.launcher.shortcut.NougatShortcutOpException
import launcher.PackageInfoBase as LauncherItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShortcutOpInvoker(private val host: NougatShortcutManager, private val target: LauncherItem) {
	suspend fun run() {
		if (withContext(Dispatchers.IO, BlockedCheckCoroutine(host, target, null) as suspend CoroutineScope.() -> Boolean)) {
			try {
				// The item must be a ShortcutItem, because a failed cast here is not caught.
				host.disableShortcut(target as ShortcutItem)
			} catch (e: NougatShortcutOpException) {
				ErrorLogger.log(e)
			}
		}
	}
}
