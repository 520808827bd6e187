/*
 * Float property for androidx dynamic animations that reads and writes the layout width, in
 * pixels, of the indicator's moving dot. The dot is looked up again through dotView on each get
 * and set.
 */
package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class IndicatorWidthProperty extends FloatPropertyCompat {

    public final WormDotsIndicator indicator;

    public IndicatorWidthProperty(WormDotsIndicator item) {
        super("DotsWidth");
        indicator = item;
    }

    @Override
    public final void setValue(Object viewObj, float value) {
        // Throws ClassCastException if the animated object is not a View.
        View view = (View) viewObj;

        final ViewGroup.LayoutParams params = dotView().getLayoutParams();

        // The float is truncated, so 12.7 becomes a width of 12.
        params.width = (int) value;

        // Changing the params alone does not resize the view; a new layout pass must be requested.
        dotView().requestLayout();
    }

    @Override
    public final float getValue(Object viewObj) {
        View view = (View) viewObj;

        return (float) dotView().getLayoutParams().width;
    }

    // The moving dot: the one child of the layout the indicator adds last (its public view tree).
    private View dotView() {
        ViewGroup layout = (ViewGroup) indicator.getChildAt(indicator.getChildCount() - 1);
        return layout.getChildAt(0);
    }
}
