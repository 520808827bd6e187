/*
 * After an optional 600 ms delay, finds the Lottie view in handler, lets the caller configure it,
 * then loads and plays the animation resource result.
 */
package app.launcher

import android.view.View
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.delay

suspend fun loadLottieAnimation(
    animate: Boolean,
    handler: View,
    isSuppressed: Boolean,
    dialogBuilder: (LottieAnimationView) -> Unit,
    result: Int
) {
    if (animate) delay(600)
    // Throws if the layout has no R.id.animation_view.
    val view = handler.findViewById<LottieAnimationView>(R.id.animation_view)!!
    if (isSuppressed) {
        SchemaDatabase.bind(view)
    }
    dialogBuilder(view)
    view.setAnimation(result)
    view.playAnimation()
}
