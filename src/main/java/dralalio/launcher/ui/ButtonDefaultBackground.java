/*
 * Styles a Material button entirely in code: corners rounded with an extra-large radius, fixed
 * padding, a minimum height, centered text, a stroke width, and 1.25× line spacing. Outside layout
 * previews it takes its typeface from the font manager in the dependency container, and it
 * attaches a scale-down animator for pressed states.
 */
package dralalio.launcher.ui;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import app.launcher.ButtonCompanion;
import app.launcher.ClassKey;
import app.launcher.Koin;
import app.launcher.NetworkKt;
import app.launcher.DimenUtils;
import app.launcher.FontHolder;
import app.launcher.FontManager;

import dralalio.launcher.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ButtonDefaultBackground extends MaterialButton {
    public static final ButtonCompanion Companion = new ButtonCompanion();

    public ButtonDefaultBackground(Context context, AttributeSet attrs) {
        // Delegates with a default style attribute of 0.
        this(context, attrs, 0);
    }

    public ButtonDefaultBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float cornerRadius = getResources().getDimension(R.dimen.corner_radius_xxl);

        ShapeAppearanceModel.Builder shapeBuilder = new ShapeAppearanceModel.Builder();
        // The same radius is applied to all four corners.
        shapeBuilder.setAllCornerSizes(cornerRadius);

        int horizontalPadding = DimenUtils.getPixelSize(context, R.dimen.material32);
        int verticalPadding = DimenUtils.getPixelSize(context, R.dimen.material8);

        // No extra spacing is added; each line takes 1.25 times the font's line height.
        setLineSpacing(0.0F, 1.25F);
        // Horizontal padding uses material32 and vertical padding uses material8, for a wide,
        // short button.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setMinHeight(DimenUtils.getPixelSize(context, R.dimen.material72));
        setGravity(Gravity.CENTER);
        setStrokeWidth(DimenUtils.getPixelSize(context, R.dimen.stroke_width_button));

        ShapeAppearanceModel shapeModel = shapeBuilder.build();
        setShapeAppearanceModel(shapeModel);

        TypedArray attrArray = context.obtainStyledAttributes(attrs, new int[] { R.attr.isFontExtravagant });
        // Layout previews run without the app's dependency container, so the lookup is skipped
        // there and the default typeface is kept.
        if (!isInEditMode()) {
            // Resolve the app font through the dependency container
            Koin application = NetworkKt.koinInstance;
            if (application == null) {
                // A precondition: these buttons may only be inflated after the container has been
                // started.
                throw new IllegalStateException("KoinApplication has not been started");
            }
            // The typeface comes from the font manager in the registry's root scope: its strong
            // display face (getTypeface(true, true)).
            Typeface typeface = ((FontManager) (FontHolder) application.scopeRegistry.rootScope.get(null,
                    ClassKey.of(FontHolder.class), null))
                    .getTypefaces()
                    .getTypeface(true, true)
                    .typeface;
            setTypeface(typeface);
        }

        // The animator reacts to view state changes such as pressing, scaling the button down.
        StateListAnimator scaleAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.selection_scale_down);
        setStateListAnimator(scaleAnimator);

        attrArray.recycle();
    }

    @Override
    public final void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }
}
