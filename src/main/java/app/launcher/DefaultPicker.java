/*
 * Function reference to CursorUtil.defaultPicker. Given an adapter position and a
 * LoopingLayoutManager, it returns the attached child that shows that position and whose center
 * lies nearest the center of the padded layout area, measured along the manager's orientation.
 * Several children may match the position; the nearest one wins.
 */
package app.launcher;

import android.view.View;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DefaultPicker extends FunctionReferenceImpl implements Function2 {
    public static final DefaultPicker instance = new DefaultPicker();

    public DefaultPicker() {
        // The name and signature strings describe the referenced static method, which takes an int
        // and a LoopingLayoutManager and returns a View.
        super(2, CursorUtil.class, "defaultPicker", "defaultPicker(ILcom/bekawestberg/loopinglayout/library/LoopingLayoutManager;)Landroid/view/View;", 1);
    }

    @Override
    public final Object invoke(Object integer, Object loopingLayoutManager) {
         int targetCenter;
         int halfLen;
         View resView = null;
         int minDiff = Integer.MAX_VALUE;
         int targetIndex = ((Number) integer).intValue();
         LoopingLayoutManager thiz = (LoopingLayoutManager) loopingLayoutManager;

        // Orientation 0 measures along x from the left padding; any other value measures along y.
        // Example: paddingLeft 16 and width 1000 give a target of 16 + 500 = 516.
        if (thiz.orientation == 0) {
            targetCenter = thiz.getPaddingLeft()
                    + (thiz.getLayoutWidth() / 2);
        } else {
            targetCenter = thiz.getPaddingTop()
                    + (thiz.getLayoutHeight() / 2);
        }
        int childCount = thiz.getChildCount();
        for (int position = 0; position < childCount; position++) {
            View childView = thiz.getChildAt(position);
            if (childView == null) {
                // a missing child aborts the search without a result
                return null;
            }
            if (thiz.getPosition(childView) == targetIndex) {
                if (thiz.orientation == 0) {
                    // Child center along the axis, for example decorated left 400 and width 200
                    // give 500, a distance of 16 from the 516 target.
                    halfLen = thiz.getDecoratedLeft(childView)
                            + (thiz.getDecoratedMeasuredWidth(childView) / 2);
                } else {
                    halfLen = thiz.getDecoratedTop(childView)
                            + (thiz.getDecoratedMeasuredHeight(childView) / 2);
                }
                int distance = Math.abs(halfLen - targetCenter);
                // Strict less-than keeps the earliest child on a tie; when no child shows the
                // position, the result stays null.
                if (distance < minDiff) {
                    minDiff = distance;
                    resView = childView;
                }
            }
        }
        return resView;
    }
}
