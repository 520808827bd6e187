/*
 * Abstract base for transforms applied to a Path with a Matrix; each instance owns one reusable
 * matrix.
 */
package app.launcher;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransform {
    public final Matrix matrix = new Matrix();

    public abstract void transform(Matrix matrix, Path path);
}
