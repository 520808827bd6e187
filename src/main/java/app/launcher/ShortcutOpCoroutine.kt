/*
 * Enables a shortcut through the manager, reporting a NougatShortcutOpException instead of
 * propagating it, while any other exception still propagates.
 */
package app.launcher

import dralalio.launcher.shortcut.NougatShortcutOpException

suspend fun setShortcutEnabledSafely(host: NougatShortcutManager, request: DialogHandle) {
    try { host.setShortcutEnabled(request, true) }
    catch (e: NougatShortcutOpException) { CrashReporter.report(e) }
}
