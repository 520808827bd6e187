package app.launcher

import android.animation.Animator

/** A posted start of an animator (kind 13: the popup's reveal, started after the layout that placed the panel). */
class RunnableAdapter(private val kind: Int, private val target: Animator) : Runnable {
    override fun run() {
        target.start()
    }
}
