/*
 * After an 800 ms delay, makes the text view fully transparent and then passes it to
 * ItemIconResolver.runWhenLaidOut: right away if the view is attached with no pending layout,
 * otherwise from a layout listener on its next layout pass.
 */
package app.launcher

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import kotlinx.coroutines.delay

class TextViewFadeOut(private val view: TextView) {
    suspend fun fadeOut() {
        delay(800L)
        view.alpha = 0.0f
        if (ViewCompat.isAttachedToWindow(view) && !view.isLayoutRequested) {
            ItemIconResolver.runWhenLaidOut(view)
        } else {
            val listener: View.OnLayoutChangeListener =
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removing itself first means the handoff runs on one layout pass only.
                        v.removeOnLayoutChangeListener(this)
                        ItemIconResolver.runWhenLaidOut(view)
                    }
                }
            view.addOnLayoutChangeListener(listener)
        }
    }
}
