/*
 * Adapts a constraint-layout Easing curve to Android's Interpolator, so an animation's elapsed
 * fraction is reshaped by the curve.
 */
package app.launcher;

import android.view.animation.Interpolator;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class CurveInterpolator implements Interpolator {
    public final int mode;
    public final Easing curve;

    public CurveInterpolator(Easing curveFunction) {
        this.mode = 0;
        this.curve = curveFunction;
    }

    public CurveInterpolator(Easing curveFunction, int i) {
        this.mode = i;
        this.curve = curveFunction;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        // Every mode value reaches the same return, including the 0 that the one-argument
        // constructor stores. The double from Easing.get is narrowed to float.
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return (float) this.curve.get(f);
        }
    }
}
