package app.launcher;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * A switching_field of 0 interpolates Rects, and other values interpolate PathSegment arrays. When
 * listId is set, it is reused as the result, so a returned value is overwritten by the next
 * evaluate call.
 */
public final class RectOrPathEvaluator implements TypeEvaluator {
    public final int switching_field;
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
                // Each edge is truncated toward zero: start 10, end 20, f 0.25 gives 10 + (int)
                // 2.5 = 12.
                int left = startValue.left + (int) ((endValue.left - startValue.left) * f);
                int top = startValue.top + (int) ((endValue.top - startValue.top) * f);
                int right = startValue.right + (int) ((endValue.right - startValue.right) * f);
                int bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * f);
                Rect mRect = (Rect) this.listId;
                // Without a preset Rect, every call allocates a new one.
                if (mRect == null) {
                    return new Rect(left, top, right, bottom);
                }
                mRect.set(left, top, right, bottom);
                return (Rect) this.listId;
            default:
                PathSegment[] startPathData = (PathSegment[]) obj;
                PathSegment[] endPathData = (PathSegment[]) obj2;
                boolean isCompatible = CursorUtil.isCompatible(startPathData, endPathData);
                if (!isCompatible) {
                    throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
                }
                // The cached output is rebuilt from the start nodes only when its shape stops
                // matching. Otherwise its nodes are overwritten in place.
                boolean isCompatible2 = CursorUtil.isCompatible((PathSegment[]) this.listId, startPathData);
                if (!isCompatible2) {
                    PathSegment[] caretePosition = CursorUtil.copyNodes(startPathData);
                    this.listId = caretePosition;
                }
                for (int i = 0; i < startPathData.length; i += 1) {
                    PathSegment[] segmentArray = (PathSegment[]) this.listId;
                    PathSegment node = segmentArray[i];
                    PathSegment node1 = startPathData[i];
                    PathSegment node2 = endPathData[i];
                    // The segment type always comes from the start node.
                    node.type = node1.type;
                    int index = 0;
                    while (true) {
                        float[] fArr = node1.params;

                        if (index < fArr.length) {
                            // Linear blend: start 0, end 10, f 0.3 gives 0 * 0.7 + 10 * 0.3 = 3.
                            float f2 = 1.0f - f;
                            float f3 = fArr[index] * f2;
                            float p[] = node2.params;
                            f3 += p[index] * f;
                            node.params[index] = f3;

                            index += 1;
                        } else {
                            break;
                        }
                    }
                }
                return (PathSegment[]) this.listId;
        }
    }
}
