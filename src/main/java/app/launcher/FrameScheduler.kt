package app.launcher

import android.view.Choreographer

/**
 * One thread's frame driver for [FrameAnimation]s (one per looper thread, in [instances]): while its registry holds
 * animations, each display frame steps them and drops those that ended.
 */
class FrameScheduler {
    @JvmField val choreographer: Choreographer = Choreographer.getInstance()
    @JvmField val registry = Registry()
    @JvmField val frameCallback: Choreographer.FrameCallback = Choreographer.FrameCallback { doFrame(it) }

    /** The animations that run on this thread. */
    class Registry {
        @JvmField val animations = ArrayList<FrameAnimation>()
    }

    private fun doFrame(frameTimeNanos: Long) {
        val frameTimeMs = frameTimeNanos / 1_000_000L
        for (animation in ArrayList(registry.animations)) {
            if (!animation.doAnimationFrame(frameTimeMs)) {
                registry.animations.remove(animation)
            }
        }
        if (registry.animations.isNotEmpty()) {
            choreographer.postFrameCallback(frameCallback)
        }
    }

    companion object {
        @JvmField val instances = ThreadLocal<FrameScheduler>()
    }
}
