package app.launcher

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The alphabet onboarding's reveal (AlphabetOnboardingDialog's launch block): the overlay fades in, then both handles
 * show and grow and shrink together (AlphabetOnboardingDialog.animateHandleScale).
 */
class HandleAnimationBlock(
    private val dialog: AlphabetOnboardingDialog,
    private val rightHandle: View,
    private val leftHandle: View,
    completion: Continuation<*>?,
) : LaunchBlock() {
    override suspend fun run() {
        dialog.rootView.animate().alpha(1f).setInterpolator(FadeInterpolators.fadeIn).setDuration(250L).awaitEnd()
        coroutineScope {
            for (handle in listOf(leftHandle, rightHandle)) {
                launch {
                    // Shown in the same frame animateHandleScale sets its scale to zero, so it never draws at full size.
                    handle.visibility = View.VISIBLE
                    AlphabetOnboardingDialog.animateHandleScale(dialog, handle)
                }
            }
        }
    }
}
