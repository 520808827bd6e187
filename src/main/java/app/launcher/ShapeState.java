package app.launcher;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.core.graphics.PathParser;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The current adaptive icon shape: its SVG path string and the parsed path nodes
 * (androidx PathParser.PathDataNode[]), always set together by IconSettings.
 */
public final class ShapeState {
    public static final AtomicReference pathString = new AtomicReference();
    public static final AtomicReference pathNodes = new AtomicReference();

    private ShapeState() {
    }

    /** The current shape (drawn in a 100 x 100 box) scaled to the bounds; null while no shape is set. */
    public static Path pathFor(Rect bounds) {
        PathParser.PathDataNode[] nodes = (PathParser.PathDataNode[]) pathNodes.get();
        if (nodes == null) {
            return null;
        }
        Path path = new Path();
        PathParser.PathDataNode.nodesToPath(nodes, path);
        Matrix matrix = new Matrix();
        matrix.setScale(bounds.width() / 100f, bounds.height() / 100f);
        matrix.postTranslate(bounds.left, bounds.top);
        path.transform(matrix);
        return path;
    }
}
