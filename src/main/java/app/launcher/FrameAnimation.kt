package app.launcher

/**
 * A value stepped once a display frame by [FrameScheduler] while [running]: [entries] hear every step, [listeners] the
 * end (cancelled or not). Subclasses say how value and velocity move in a step and when they come to rest.
 */
abstract class FrameAnimation {
    @JvmField val entries = ArrayList<UpdateListener>()
    @JvmField val listeners = ArrayList<EndListener>()
    @JvmField var running = false
    @JvmField var value = 0f
    @JvmField var velocity = 0f
    private var lastFrameTime = 0L

    fun interface UpdateListener {
        fun onAnimationUpdate(animation: FrameAnimation, value: Float, velocity: Float)
    }

    fun interface EndListener {
        fun onAnimationEnd(animation: FrameAnimation, canceled: Boolean)
    }

    /** Moves value and velocity on by [deltaMs]; true once they have come to rest. */
    protected abstract fun step(deltaMs: Long): Boolean

    /** One frame at [frameTimeMs]; false once the animation no longer runs. */
    fun doAnimationFrame(frameTimeMs: Long): Boolean {
        if (!running) return false
        if (lastFrameTime == 0L) {
            // The first frame only marks the start time.
            lastFrameTime = frameTimeMs
            notifyUpdate()
            return running
        }
        val deltaMs = frameTimeMs - lastFrameTime
        lastFrameTime = frameTimeMs
        val done = step(deltaMs)
        notifyUpdate()
        if (done && running) end(false)
        return running
    }

    fun cancel() {
        if (running) end(true)
    }

    private fun notifyUpdate() {
        for (listener in ArrayList(entries)) {
            listener.onAnimationUpdate(this, value, velocity)
        }
    }

    private fun end(canceled: Boolean) {
        running = false
        lastFrameTime = 0L
        for (listener in ArrayList(listeners)) {
            listener.onAnimationEnd(this, canceled)
        }
    }
}
