/*
 * Maps animation progress through a fifth-power curve picked by the mode fixed at construction.
 * Both curves send 0 to 0 and 1 to 1.
 */
package app.launcher;

import android.view.animation.Interpolator;

/**
 * Quintic interpolator: mode 1 eases in, every other mode eases out.
 */
public final class EaseInterpolator implements Interpolator {
    public final int easing;

    public EaseInterpolator(int id) {
        this.easing = id;
    }

    @Override
    public final float getInterpolation(float t) {
        switch (easing) {
            case 0:
                t -= 1.0F;

                // For t = 0.5: t becomes -0.5, its fifth power is -0.03125, and the result is
                // 0.96875, so the curve rises fast and then flattens.
                return 1.0F + t * (t * t * t * t);
            case 1:
                // For t = 0.5 the result is 0.03125, so the curve starts slow.
                return t * (t * t * t * t);
            case 2:
                t -= 1.0F;

                return 1.0F + t * (t * t * t * t);
            default:
                t -= 1.0F;

                return 1.0F + t * (t * t * t * t);
        }
    }
}
