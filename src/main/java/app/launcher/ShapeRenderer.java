/*
 * A Renderer that draws onto a canvas under a matrix and fills a RectF given a matrix and a flag.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeRenderer extends Renderer {
    public void drawShape(Canvas canvas, Matrix matrix, int i);

    public void measure(RectF rectF, Matrix matrix, boolean z);
}
