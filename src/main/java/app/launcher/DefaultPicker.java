package app.launcher;

import android.view.View;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

/**
 * Picks the attached child bound to a given adapter position that lies closest to the layout's
 * center.
 */
public final class DefaultPicker extends ReferenceFunction implements BinaryFunction {
    public static final DefaultPicker instance = new DefaultPicker();

    public DefaultPicker() {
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

        // A zero value selects the first center formula, any other value the second, and the
        // child's center uses the matching pair.
        if (thiz.KaL9npLzH0mgGTfG0VguBmaaOA == 0) {
            targetCenter = thiz.X3rECvIGhnHBVCBP9ktblh3()
                    + (thiz.byKzIwgapRax8vtFa() / 2);
        } else {
            targetCenter = thiz.ZKFEcBo2OwJe58XG6GuzPv()
                    + (thiz.wBn9lTerXtzflVxjqj() / 2);
        }
        int childCount = thiz.l19u4sA9XJ();
        // A looping layout can show the same position more than once, so every child is checked
        // and the nearest one wins.
        for (int position = 0; position < childCount; position++) {
            View childView = thiz.qL3lBsHj3kKcxzieDdZteX22(position);
            if (childView == null) {
                // a missing child aborts the search without a result
                return null;
            }
            if (androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.Y1cGajSJQa2zlch8jkTTgIWsC(childView) == targetIndex) {
                if (thiz.KaL9npLzH0mgGTfG0VguBmaaOA == 0) {
                    halfLen = androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.UYhIQhuq3kT4Lkj(childView)
                            + (androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.RCTnTCTHtD30t(childView) / 2);
                } else {
                    halfLen = androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.gpjLeEWL9MOq2YMliWb9hZCMZp(childView)
                            + (androidx.recyclerview.widget.AjVgMrhExQKw9mMLfeiW57L4yu.nC3SQwmTfX953Pw09yHKfRX5u(childView) / 2);
                }
                int distance = Math.abs(halfLen - targetCenter);
                // Strict less-than keeps the earliest child on a distance tie.
                if (distance < minDiff) {
                    minDiff = distance;
                    resView = childView;
                }
            }
        }
        // Null when no attached child has the requested position.
        return resView;
    }
}
