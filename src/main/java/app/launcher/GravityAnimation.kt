package app.launcher

/**
 * A toss under gravity: the value starts at 0 moving at [startVelocity] (px/s, negative is up), [gravity] (px/s²) pulls
 * it back, and it comes to rest when it falls back to 0. [timeScale] (the system animator duration scale) slows time.
 */
class GravityAnimation(startVelocity: Float, private val gravity: Float, private val timeScale: Float) : FrameAnimation() {
    init {
        velocity = startVelocity
    }

    override fun step(deltaMs: Long): Boolean {
        val seconds = deltaMs / 1000f / timeScale
        velocity += gravity * seconds
        value += velocity * seconds
        if (value >= 0f && velocity > 0f) {
            value = 0f
            velocity = 0f
            return true
        }
        return false
    }
}
