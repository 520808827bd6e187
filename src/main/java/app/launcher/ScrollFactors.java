/*
 * Static helpers that return the ViewConfiguration's scaled horizontal and vertical scroll
 * factors. Each factor is the number of pixels to scroll per unit of a scroll event's axis value.
 */
package app.launcher;

import android.view.ViewConfiguration;

public abstract class ScrollFactors {
    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }
}
