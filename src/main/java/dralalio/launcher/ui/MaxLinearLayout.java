/*
 * LinearLayout that caps its measured width and height at maxWidth and maxHeight, both unbounded
 * by default. The caps come from ITEM_ATTRS, with width at index 1 and height at index 0.
 * onMeasure lowers any measure spec whose size exceeds its cap while keeping the spec's mode, then
 * measures as usual. If measuring throws, the exception is logged and the view is measured again
 * with the original specs. The setters request a new layout only when a value actually changes.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.launcher.CrashReporter;
import app.launcher.ThemeAttrs;

public final class MaxLinearLayout extends LinearLayout {
    public int maxHeight;
    public int maxWidth;

    public MaxLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        // Integer.MAX_VALUE means no cap, because no spec size can exceed it.
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;
        if (attrs != null) {
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, ThemeAttrs.ITEM_ATTRS, 0, 0);
            try {
                // Each default argument is the current cap, so a missing attribute leaves the
                // field unchanged.
                this.setMaxWidth(obtainStyledAttributes.getDimensionPixelSize(1, this.maxWidth));
                this.setMaxHeight(obtainStyledAttributes.getDimensionPixelSize(0, this.maxHeight));
            }
            finally {
                obtainStyledAttributes.recycle();
            }
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        try {
            int measureSpec = widthMeasureSpec;
            // For example, an incoming AT_MOST 1200 with maxWidth = 800 becomes AT_MOST 800, and
            // EXACTLY 1200 becomes EXACTLY 800.
            if (View.MeasureSpec.getSize(measureSpec) > this.maxWidth) {
                measureSpec = View.MeasureSpec.makeMeasureSpec(this.maxWidth, View.MeasureSpec.getMode(measureSpec));
            }
            int mode = heightMeasureSpec;
            if (View.MeasureSpec.getSize(mode) > this.maxHeight) {
                mode = View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.getMode(mode));
            }
            super.onMeasure(measureSpec, mode);
        }
        catch (Exception ex) {
            CrashReporter.logException(ex, "MaxHeightException");
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void setMaxHeight(final int maxHeight) {
        // An equal value returns without requesting a layout.
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight;
            this.requestLayout();
        }
    }

    public final void setMaxWidth(final int maxWidth) {
        if (this.maxWidth != maxWidth) {
            this.maxWidth = maxWidth;
            this.requestLayout();
        }
    }

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }
}
