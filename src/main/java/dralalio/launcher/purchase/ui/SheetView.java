/*
 * Makes a ConstraintLayout whose background is a MaterialShapeDrawable with rounded top-left and
 * top-right corners. Both corners use the corner_radius_large size. The fill takes the theme's
 * backgroundColorSecondary and the stroke takes its backgroundColor, at the stroke_width_button
 * width. setElevation passes each elevation change to the drawable, whose elevation overlay can
 * then tint the fill.
 */
package dralalio.launcher.purchase.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.launcher.DimenUtils;
import app.launcher.ResultHelper;

import dralalio.launcher.R;

public final class SheetView extends ConstraintLayout {
    public final MaterialShapeDrawable backgroundDrawable;

    public SheetView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The drawable starts at elevation 0 and is assigned as the view's background at the end
        // of the constructor.
        backgroundDrawable = MaterialShapeDrawable.createWithElevationOverlay(context, 0.0f);

        // The same size is used for both top corners. The bottom corners are never set, so they
        // keep the builder's defaults.
        float cornerSize = getResources().getDimension(R.dimen.corner_radius_large);

        ShapeAppearanceModel.Builder appearanceBuilder = new ShapeAppearanceModel.Builder();
        CornerTreatment edge = ResultHelper.createCornerTreatment(0);
        appearanceBuilder.setTopLeftCorner(edge);
        appearanceBuilder.setTopLeftCornerSize(cornerSize);

        // Each top corner gets its own CornerTreatment from a separate call.
        edge = ResultHelper.createCornerTreatment(0);
        appearanceBuilder.setTopRightCorner(edge);
        appearanceBuilder.setTopRightCornerSize(cornerSize);

        // The order of attributes sets the indexes read below: 0 is backgroundColorSecondary and 1
        // is backgroundColor. If an attribute is missing from the theme, getColor returns the
        // fallback 0.
        TypedArray a = context.obtainStyledAttributes(new int[] {
                R.attr.backgroundColorSecondary,
                R.attr.backgroundColor
        });

        try {
            float y = DimenUtils.dimension(context, R.dimen.stroke_width_button);
            int backgroundColor = a.getColor(0, 0);

            backgroundDrawable.setStrokeWidth(y);
            // invalidateSelf asks the drawable to redraw after the stroke width changes.
            backgroundDrawable.invalidateSelf();

            backgroundDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));

            backgroundDrawable.setStrokeColor(ColorStateList.valueOf(a.getColor(1, 0)));
            setBackgroundColor(-65536);
        } finally {
            // Because recycle is in finally, the TypedArray is released even when one of the color
            // or dimension calls throws.
            a.recycle();
        }

        // The shape model is applied only after both corners are configured, and the drawable is
        // then set as the background.
        backgroundDrawable.setShapeAppearanceModel(appearanceBuilder.build());
        setBackground(backgroundDrawable);
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        // May run from the superclass constructor, before the drawable is created.
        MaterialShapeDrawable shapeBackground = backgroundDrawable;
        if (shapeBackground != null) {
            // This keeps the drawable's elevation equal to the view's, which the elevation overlay
            // uses when choosing its tint.
            shapeBackground.setElevation(f);
        }
    }

    private static void getMaterialShapeDrawable$annotations() {
    }
}
