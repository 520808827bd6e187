package app.launcher

import android.content.Intent
import dralalio.launcher.shortcut.ShortcutCreationException

/**
 * Runs the shortcut creation task for [intent] and adds the created shortcut
 * to the model. A failed creation is ignored.
 */
internal suspend fun NougatShortcutManager.createShortcutContinuation(intent: Intent) {
    // Only ShortcutCreationException is swallowed; in that case nothing is added to the store. A
    // failed cast still propagates.
    try {
        val task = RetryTask(2, intent, this, true)
        val shortcut = (taskRunner as ShortcutRepository).runTask(11, task) as DialogHandle
        (model as FeedStore).starred.addItem(shortcut)
    } catch (e: ShortcutCreationException) { }
}
