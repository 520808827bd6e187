/*
 * Loops forever over a list of names in a text view, fading each in, typing it out character by
 * character with interpolated delays, holding it, then fading it out and clearing it.
 */
package app.launcher

import android.view.animation.Interpolator
import android.widget.TextView
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.typeWords(
    sheet: SimpleDialogSheet,
    textView: TextView,
    interpolator: Interpolator,
    loader: FontSettingsController
) {
    val names = mutableListOf(sheet.context.getString(R.string.niagara_launcher))
    names += withContext(
        Dispatchers.IO,
        PagesLoader(loader)
    ).map { it.label }

    var i = 0
    while (true) {
        delay(600)
        textView.animate().alpha(1f).setInterpolator(FadeInterpolators.fadeIn).setDuration(300)

        // Modulo repeats the names, so with three names the fourth pass shows the first again.
        val name = names[i++ % names.size]
        var j = 0
        val len = name.length

        // Each per-character pause is 60 ms scaled by the interpolator at the typed fraction.
        delay((60 * interpolator.getInterpolation(j / len.toFloat())).toLong())
        while (true) {
            textView.text = name.substring(0, j) + if (j != len) "l" else ""
            if (j == len) break
            j++
            delay((60 * interpolator.getInterpolation(j / len.toFloat())).toLong())
        }

        delay(1200)
        val alphaAnimator = textView.animate().alpha(0f).setInterpolator(FadeInterpolators.fadeOut).setDuration(250)
        // The text is cleared only after the fade-out finishes, so it disappears once invisible.
        alphaAnimator.awaitAnimation()
        textView.text = ""
    }
}
