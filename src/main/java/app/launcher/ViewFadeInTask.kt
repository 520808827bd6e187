/*
 * Waits 800 ms, makes the first view transparent and passes it to ItemIconResolver.runWhenLaidOut.
 * It waits 300 ms more and repeats this for the second view.
 */
package app.launcher

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import kotlinx.coroutines.delay

internal suspend fun CompleteUpdateTask(firstView: View, secondView: View) {
    delay(800L)

    firstView.alpha = 0f
    // The call runs at once only when the view has been laid out and has no layout pending.
    // Otherwise it waits for the next layout pass.
    if (ViewCompat.isLaidOut(firstView) && !firstView.isLayoutRequested) {
        ItemIconResolver.runWhenLaidOut(firstView)
    } else {
        firstView.doOnNextLayout { view ->
            ItemIconResolver.runWhenLaidOut(view)
        }
    }

    delay(300L)

    secondView.alpha = 0f
    if (ViewCompat.isLaidOut(secondView) && !secondView.isLayoutRequested) {
        ItemIconResolver.runWhenLaidOut(secondView)
    } else {
        secondView.doOnNextLayout { view ->
            ItemIconResolver.runWhenLaidOut(view)
        }
    }
}
