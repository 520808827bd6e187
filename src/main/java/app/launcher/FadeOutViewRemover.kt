/*
 * Fades the holder's root view to transparent over 250 ms and waits for the animation to end. Only
 * then does it remove the overlay from the container and notify the holder.
 */
package app.launcher

import kotlin.coroutines.Continuation

internal class FadeOutViewRemover(
    private val holder: AlphabetOnboardingDialog,
    completion: Continuation<*>?,
) : LaunchBlock() {

    override suspend fun run() {
        holder.rootView.animate()
            .alpha(0f)
            .setInterpolator(FadeInterpolators.fadeOut)
            .setDuration(250L)
            .awaitEnd()
        holder.host.container().removeView(holder.overlay)
        holder.onFadeOutFinished()
    }
}
