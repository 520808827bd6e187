package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** The popup's reveal: the root shows as it starts; once it ends, later moves of the panel slide. */
class EntranceAnimatorListener(private val popup: ActionPopup) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        popup.rootView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        popup.animateMove = true
    }
}
