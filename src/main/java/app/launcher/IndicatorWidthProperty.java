package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Animatable property that drives the width of the indicator's l19u4sA9XJ view; the passed target
 * view is ignored.
 */
public final class IndicatorWidthProperty extends ReminderRunner {

    public final WormDotsIndicator indicator;

    public IndicatorWidthProperty(WormDotsIndicator item) {
        super();
        indicator = item;
    }

    @Override
    public final void setValue(Object viewObj, float value) {
        View view = (View) viewObj;

        final ViewGroup.LayoutParams params = indicator.l19u4sA9XJ.getLayoutParams();

        // The width is cut to whole pixels, so 12.9 becomes 12.
        params.width = (int) value;

        // requestLayout is needed because editing layout params alone does not redraw.
        indicator.l19u4sA9XJ.requestLayout();
    }

    @Override
    public final float getValue(Object viewObj) {
        View view = (View) viewObj;

        return (float) indicator.l19u4sA9XJ.getLayoutParams().width;
    }

}
