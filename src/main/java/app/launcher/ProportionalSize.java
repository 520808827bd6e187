/*
 * Measures a rectangle as a fixed fraction of its shorter side; equality and hashing depend on
 * that fraction alone.
 */
package app.launcher;

import android.graphics.RectF;

import java.util.Arrays;

public final class ProportionalSize implements RectMeasure {
    public final float ratio;

    public ProportionalSize(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ProportionalSize))
            return false;
        ProportionalSize that = (ProportionalSize) other;
        return this.ratio == that.ratio;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.ratio });
    }

    @Override
    public final float measure(RectF rect) {
        // For example, a 200×100 rectangle with ratio 0.25 gives 100 × 0.25 = 25.
        return Math.min(rect.width(), rect.height()) * ratio;
    }
}
