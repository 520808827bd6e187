/*
 * Runs block once the scope's lifecycle is at least STARTED, pausing it while the lifecycle drops
 * below that state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

internal suspend fun UpdateTipStartedAction(
    lifecycleScope: LifecycleCoroutineScopeImpl,
    block: suspend CoroutineScope.() -> Unit,
) {
    lifecycleScope.lifecycle.whenStarted(block)
}
