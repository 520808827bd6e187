/*
 * Draws a layout background with the top two corners rounded to a large radius. The fill color
 * comes from the view's own background attribute, or from the theme's background color when that
 * is absent. The constructor builds the shape and fill, and setElevation passes later elevation
 * changes on to the drawable.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.launcher.ResultHelper;
import app.launcher.ViewAttrs;

import dralalio.launcher.R;

public final class BackgroundRoundedTopView extends ConstraintLayout {
    public final MaterialShapeDrawable shapeDrawable;

    public BackgroundRoundedTopView(Context context, AttributeSet attrSet) {
        super(context, attrSet, 0);
        // The drawable is built with an elevation overlay, starting at zero elevation;
        // setElevation keeps it in step with the view.
        this.shapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(context, 0.0F);

        Resources res = getResources();
        float radius = res.getDimension(R.dimen.corner_radius_large);

        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
        // Only the top-left and top-right corners are set, so the bottom corners keep the
        // builder's defaults.
        CornerTreatment edgeTop = ResultHelper.createCornerTreatment(0);
        builder.setTopLeftCorner(edgeTop);
        builder.setTopLeftCornerSize(radius);

        CornerTreatment edgeTopRight = ResultHelper.createCornerTreatment(0);
        builder.setTopRightCorner(edgeTopRight);
        builder.setTopRightCornerSize(radius);

        Context ctx = getContext();
        TypedArray attrs = ctx.obtainStyledAttributes(attrSet, ViewAttrs.backgroundAttrs, 0, 0);
        Integer color = attrs.getColor(1, 0);
        // A color of zero counts as unset, so an explicit fully transparent color (0x00000000)
        // also falls back to the theme color.
        if (color.intValue() == 0) color = null;

        // Without an explicit color attribute, fall back to the theme's background color
        int fillColor;
        if (color != null) {
            fillColor = color;
        } else {
            TypedArray themeAttrs = context.obtainStyledAttributes(new int[]{R.attr.backgroundColor});
            try {
                fillColor = themeAttrs.getColor(0, 0);
            } finally {
                // The theme array is recycled in finally, so it is released even if reading the
                // color throws.
                themeAttrs.recycle();
            }
        }
        attrs.recycle();

        this.shapeDrawable.setFillColor(ColorStateList.valueOf(fillColor));
        ShapeAppearanceModel model = builder.build();
        this.shapeDrawable.setShapeAppearanceModel(model);
        setBackground(this.shapeDrawable);
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        MaterialShapeDrawable drawable = this.shapeDrawable;
        // This check covers any call made before the constructor assigns the drawable, such as one
        // from the superclass constructor.
        if (drawable != null) {
            drawable.setElevation(elevation);
        }
    }

    private static void getMaterialShapeDrawable$annotations() {
    }
}
