/*
 * Endlessly cycles through the items, fading each item's image and label in, holding them for 1.6
 * seconds, then fading them out with 0.8-second gaps. It runs until its coroutine is cancelled,
 * and an empty item list throws ArithmeticException on the modulo.
 */
package app.launcher

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import kotlinx.coroutines.delay

class ImageTextCycler(
    private val items: List<RainStart>,
    private val container: ViewGroup,
    private val imageView: ImageView,
    private val textView: TextView,
    private val context: Context
) {
    suspend operator fun invoke() {
        var index = 0
        delay(800L)
        while (true) {
            // The modulo wraps the index, so with three items the fourth pass shows item 0 again.
            val item = items[index % items.size]
            // The transition must begin before the visibility changes so that they are animated.
            TransitionManager.beginDelayedTransition(container, Fade(Fade.IN))
            imageView.visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
            imageView.setImageDrawable(item.getDrawable(context))
            textView.text = item.label
            delay(1600L)
            TransitionManager.beginDelayedTransition(container, Fade(Fade.OUT))
            // INVISIBLE keeps the views' space, so the layout doesn't shift between items.
            imageView.visibility = View.INVISIBLE
            textView.visibility = View.INVISIBLE
            index++
            delay(800L)
        }
    }
}
