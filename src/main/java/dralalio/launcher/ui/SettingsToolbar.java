/*
 * Gives a plain view a rounded Material background that reacts to elevation. The constructor
 * builds a MaterialShapeDrawable with corner_radius_huge on every corner, fills it with the
 * theme's windowBackground color and installs it as the background. setElevation passes each new
 * elevation on to the drawable, which was created with an elevation overlay.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import dralalio.launcher.R;

public final class SettingsToolbar extends View {
    public final MaterialShapeDrawable materialShapeDrawable;

    public SettingsToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        final MaterialShapeDrawable drawable = MaterialShapeDrawable.createWithElevationOverlay(context, 0f);
        materialShapeDrawable = drawable;
        final float cornerRadius = getResources().getDimension(R.dimen.corner_radius_huge);
        final ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
        builder.setAllCornerSizes(cornerRadius);
        final TypedArray styledAttrs = context.obtainStyledAttributes(new int[] {
            android.R.attr.windowBackground
        });
        try {
            // Falls back to 0, fully transparent, when the theme lacks the attribute.
            final int windowBackground = styledAttrs.getColor(0, 0);
            drawable.setFillColor(ColorStateList.valueOf(windowBackground));
            setBackgroundColor(Color.RED);
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading the color throws.
            styledAttrs.recycle();
        }
        drawable.setShapeAppearanceModel(builder.build());
        setBackground(drawable);
    }

    @Override
    public void setElevation(final float elevation) {
        super.setElevation(elevation);
        final MaterialShapeDrawable drawable = materialShapeDrawable;
        // The null check is needed because the superclass constructor can call setElevation before
        // this field is assigned.
        if (drawable != null) {
            drawable.setElevation(elevation);
        }
    }

    private static void getMaterialShapeDrawable$annotations() {
    }
}
