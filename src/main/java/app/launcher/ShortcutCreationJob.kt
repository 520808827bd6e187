/*
 * Asks the action mapper, cast to NougatShortcutManager, to build a shortcut for the presenter's
 * item, then saves the result as pinned in the scope's container.
 */
package app.launcher

import dralalio.launcher.shortcut.ShortcutCreationException
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException

internal suspend inline fun ShortcutCreationJob(
    scope: Scope2,
    presenter: ScopeProvider
) {
    try {
        val result = (scope.actionMapper as NougatShortcutManager)
            .handleShortcutRequest(presenter.item, scope.settings)
        scope.shortcutStore().savePinned(result, scope.container)
    } catch (e: UserCanceledShortcutCreationException) {
        // The user dismissed the request, so there is nothing to report
    } catch (e: ShortcutCreationException) {
        // Other creation failures reach the error handler, and the save is skipped.
        scope.errorHandler.handle(e, null)
    }
}
