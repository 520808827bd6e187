/*
 * Static pass-throughs to View methods, each forwarding its arguments unchanged and returning the
 * View's result. All four wrapped View methods exist only from API 29, so callers must check the
 * SDK level first.
 */
package app.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public abstract class ViewHelper {
    public static void setGestureExclusionRects(View view, List<Rect> rectVector) {
        view.setSystemGestureExclusionRects(rectVector);
    }

    public static void saveStyleableAttributeData(View view, Context context, int[] ints, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        // The last two ints go through as the default style attribute and the default style
        // resource, in that order.
        view.saveAttributeDataForStyleable(context, ints, attributeSet, typedArray, i, i2);
    }

    public static List<Rect> getGestureExclusionRects(View view) {
        return view.getSystemGestureExclusionRects();
    }

    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }
}
