/*
 * Shows the header text and an optional start icon after a 600 ms pause, using an 800 ms reveal
 * animation.
 */
package app.launcher

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import dralalio.launcher.R
import kotlinx.coroutines.delay

object HeaderTextAnimator {

    suspend fun animate(rootView: View, headerText: CharSequence?, headerIcon: Drawable?) {
        val textView = rootView
            .findViewById<AppCompatTextView>(R.id.header_text_view)!!
            .apply {
                text = headerText
                if (headerIcon != null) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(headerIcon, null, null, null)
                }
                // INVISIBLE rather than GONE, so the view keeps its laid-out height for the reveal
                // below.
                visibility = View.INVISIBLE
            }

        // If the caller's coroutine is cancelled during this wait, the reveal never starts.
        delay(600)

        ItemIconResolver.createRevealAnimator(textView, 0, textView.height / 2).apply {
            addListener(RevealAnimatorListener(1, textView))
            duration = 800
        }.start()
    }
}
