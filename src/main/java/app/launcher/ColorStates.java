/*
 * Resolves theme attributes of a Context into colors and color state lists, and derives a color
 * for the disabled look. getColorStateList and getColor both write the requested attribute id into
 * the shared one-element array, read it through obtainStyledAttributes, and recycle the TypedArray
 * in a finally block. getDisabledAlphaColor builds on both of them. When the list is stateful it
 * takes the list's color for the disabled state set; otherwise it scales the plain color's alpha
 * by a float read from the theme. The state arrays and a per-thread TypedValue are created once,
 * in the static initializer.
 */
package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import androidx.core.graphics.ColorUtils;
import dralalio.launcher.R;

public abstract class ColorStates {
    public static final int[] checkedStateSet;
    public static final int[] disabledStateSet;
    public static final int[] emptyStateSet;
    public static final int[] focusedStateSet;
    public static final int[] pressedStateSet;
    public static final int[] tempStateArray;
    /**
     * Per-thread TypedValue reused by getDisabledAlphaColor, so each thread allocates one only on
     * its first call.
     */
    public static final ThreadLocal<TypedValue> typedValueCache;

    static {
        ThreadLocal<TypedValue> threadLocal = new ThreadLocal<>();
        typedValueCache = threadLocal;
        // The state id is negated, which in an Android state set means the view must not be in
        // that state.
        disabledStateSet = new int[]{-16842910};
        focusedStateSet = new int[]{16842908};
        pressedStateSet = new int[]{16842919};
        checkedStateSet = new int[]{16842912};
        emptyStateSet = new int[0];
        tempStateArray = new int[1];
    }

    /**
     * Prefers ColorResolver.resolveColorList when the attribute holds a resource reference, and
     * falls back to the TypedArray's own getColorStateList, which can return null when the
     * attribute has no value.
     */
    public static ColorStateList getColorStateList(Context context, int i) {
        int[] attrs = tempStateArray;
        attrs[0] = i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, attrs);
        try {
            if (obtainStyledAttributes.hasValue(0)) {
                int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                // A resource id of 0 means the attribute is not a reference, for example a literal
                // color, so control drops to the TypedArray lookup.
                if (resourceId != 0) {
                    ColorStateList resolveColorList = ColorResolver.resolveColorList(context, resourceId);
                    if (resolveColorList != null) {
                        return resolveColorList;
                    }
                }
            }
            return obtainStyledAttributes.getColorStateList(0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static int getColor(Context context, int i) {
        int[] attrs = tempStateArray;
        attrs[0] = i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, attrs);
        try {
            // Yields 0, a fully transparent color, when the attribute is not set in the theme.
            return obtainStyledAttributes.getColor(0, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static int getDisabledAlphaColor(Context context, int i) {
        ColorStateList list = getColorStateList(context, i);
        // A missing or non-stateful list has no disabled entry, so the color is derived by scaling
        // its alpha instead.
        if (list == null || !list.isStateful()) {
            TypedValue typedValue = typedValueCache.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                typedValueCache.set(typedValue);
            }
            context.getTheme().resolveAttribute(16842803, typedValue, true);
            float f = typedValue.getFloat();
            int color = getColor(context, i);
            // Only alpha changes and RGB is kept: a color with alpha 255 and a theme float of 0.5
            // gives round(127.5) = 128.
            return ColorUtils.setAlphaComponent(color, Math.round(((float) Color.alpha(color)) * f));
        }
        // Falls back to the list's default color when no entry matches the disabled state set.
        return list.getColorForState(disabledStateSet, list.getDefaultColor());
    }

    public static void checkViewAttributes(Context context, View view) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        try {
            // This only checks that the theme's windowActionBar attribute is present; the result of
            // toString is thrown away.
            if (!obtainStyledAttributes.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
                view.getClass().toString();
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }
}
