package app.launcher;

import android.animation.ValueAnimator;

/**
 * TiltParallaxController's two animators: kind 0 is the looping wobble (its value an angle from 2*pi
 * down to 0, turned into a small circling offset of the view's tilt), kind 1 the settle (0 to 1: the
 * wobble grows back in after the view was let go, and the tilt the sensor left eases back to rest).
 */
public final class ParallaxUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /** The wobble's largest offset, in radians of the summed tilt. */
    private static final float WOBBLE_RADIUS = 0.05f;

    private final TiltParallaxController controller;
    private final int kind;

    public ParallaxUpdateListener(TiltParallaxController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        TiltParallaxController c = this.controller;
        float value = (Float) animation.getAnimatedValue();
        if (this.kind == 0) {
            // rollVelocity is the wobble's share (the settle raises it from 0 to 1).
            float radius = WOBBLE_RADIUS * c.rollVelocity;
            c.velocityX = (float) Math.sin(value) * radius;
            c.velocityY = (float) Math.cos(value) * radius;
        } else {
            c.rollVelocity = value;
            c.tiltX *= 1.0f - value;
            c.tiltY *= 1.0f - value;
        }
        // While the springs move the view (a drag's release), they own its rotation.
        if (!c.sensorPaused) {
            c.applyRotation();
        }
    }
}
