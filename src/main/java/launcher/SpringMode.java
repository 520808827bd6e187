package launcher;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * RubberBandLayout's spring property: kind 0 is the overscroll offset its springs animate; setting
 * it redraws the layout, which offsets its children by it.
 */
public final class SpringMode extends FloatPropertyCompat<RubberBandLayout> {
    public final int kind;

    public SpringMode(int kind) {
        super("overscroll");
        this.kind = kind;
    }

    @Override
    public float getValue(RubberBandLayout layout) {
        return layout.getOverscroll();
    }

    @Override
    public void setValue(RubberBandLayout layout, float value) {
        layout.setOverscroll(value);
        layout.invalidate();
    }
}
