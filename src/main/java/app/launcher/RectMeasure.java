/*
 * Single-method interface mapping a RectF to a float measurement.
 */
package app.launcher;

import android.graphics.RectF;

public interface RectMeasure {
    float measure(RectF rect);
}
