/*
 * Coroutine body that passes the owner's package info and screen to its icon loader's icon-pack
 * result handler.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

class ReviewRequestCoroutine(
    val owner: IconRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // These values are read from the owner when the coroutine runs, not at construction.
        val iconLoader = owner.iconLoader
        val packageInfo = owner.packageInfo
        val screen = owner.screen
        iconLoader.handleIconPackResult(packageInfo, screen)
    }
}
