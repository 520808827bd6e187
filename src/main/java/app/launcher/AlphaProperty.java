/*
 * Turns an oscillator's output into view transparency: setProperty passes the given value to get
 * and applies the result through a one-slot buffer to setAlpha.
 */
package app.launcher;

import android.view.View;

import androidx.constraintlayout.motion.utils.CustomSupport;
import androidx.constraintlayout.motion.utils.ViewOscillator;

public final class AlphaProperty extends ViewOscillator {
    public final float[] tempValues = new float[1];

    @Override
    public final void setProperty(View view, float value) {
        tempValues[0] = get(value);
        view.setAlpha(tempValues[0]);
    }
}
