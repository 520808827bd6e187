/*
 * Animator TypeEvaluator that blends linearly from a start value to an end value at fraction f.
 * Rect mode blends each edge and truncates to whole pixels. Path mode checks that the start and
 * end can morph, keeps a deep copy of the start nodes in listId and overwrites its parameters in
 * place on each call.
 */
package app.launcher;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

import androidx.core.graphics.PathParser;
import androidx.core.graphics.PathParser.PathDataNode;

/**
 * A switching_field of 0 interpolates Rects, and other values interpolate PathDataNode arrays. When
 * listId is set, it is reused as the result, so a returned value is overwritten by the next
 * evaluate call.
 */
public final class RectOrPathEvaluator implements TypeEvaluator {
    public final int switching_field;
    /**
     * Only path mode assigns this; in Rect mode it stays as the caller set it.
     */
    public Object listId;

    public RectOrPathEvaluator(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Rect startValue = (Rect) obj;
                Rect endValue = (Rect) obj2;
                // Each edge is start + (end - start) * f truncated toward zero; a left edge going
                // from 10 to 20 at f 0.25 gives 10 + (int) 2.5 = 12.
                int left = startValue.left + (int) ((endValue.left - startValue.left) * f);
                int top = startValue.top + (int) ((endValue.top - startValue.top) * f);
                int right = startValue.right + (int) ((endValue.right - startValue.right) * f);
                int bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * f);
                Rect mRect = (Rect) this.listId;
                if (mRect == null) {
                    return new Rect(left, top, right, bottom);
                }
                mRect.set(left, top, right, bottom);
                return (Rect) this.listId;
            default:
                PathDataNode[] startPathData = (PathDataNode[]) obj;
                PathDataNode[] endPathData = (PathDataNode[]) obj2;
                boolean isCompatible = PathParser.canMorph(startPathData, endPathData);
                if (!isCompatible) {
                    // Mismatched start and end data throw here, before listId is touched.
                    throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
                }
                // On the first call listId is null, which canMorph rejects, so a copy is made;
                // after that the copy is rebuilt only when the start data's shape changes.
                boolean isCompatible2 = PathParser.canMorph((PathDataNode[]) this.listId, startPathData);
                if (!isCompatible2) {
                    PathDataNode[] caretePosition = PathParser.deepCopyNodes(startPathData);
                    this.listId = caretePosition;
                }
                for (int i = 0; i < startPathData.length; i += 1) {
                    PathDataNode[] segmentArray = (PathDataNode[]) this.listId;
                    PathDataNode node = segmentArray[i];
                    PathDataNode node1 = startPathData[i];
                    PathDataNode node2 = endPathData[i];
                    // The parameter loop below takes its lengths from the start node, which relies
                    // on canMorph having matched the lengths of all three arrays.
                    node.mType = node1.mType;
                    int index = 0;
                    while (true) {
                        float[] fArr = node1.mParams;

                        if (index < fArr.length) {
                            // Blends as (1 - f) * start + f * end without rounding, so start 0 and
                            // end 10 at f 0.3 give 3.0.
                            float f2 = 1.0f - f;
                            float f3 = fArr[index] * f2;
                            float p[] = node2.mParams;
                            f3 += p[index] * f;
                            node.mParams[index] = f3;

                            index += 1;
                        } else {
                            break;
                        }
                    }
                }
                // The cached array is returned and overwritten by the next call, so a caller that
                // keeps a frame must copy it.
                return (PathDataNode[]) this.listId;
        }
    }
}
