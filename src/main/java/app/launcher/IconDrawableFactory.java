package app.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.google.android.material.color.MaterialColors;

import dralalio.launcher.R;

/**
 * IconDrawable's companion: renders a drawable into a bitmap at its intrinsic size times scale (in the
 * context's display density) and wraps it as a centred IconDrawable.
 */
public final class IconDrawableFactory {

    public final IconDrawable create(Drawable drawable, Context context, float scale) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        int width = Math.max(1, Math.round(drawable.getIntrinsicWidth() * scale));
        int height = Math.max(1, Math.round(drawable.getIntrinsicHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(density);
        Rect oldBounds = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(oldBounds);
        IconDrawable icon = new IconDrawable(bitmap, width, height, density, Gravity.CENTER, 1.0f, false, null);
        icon.state.delegateState = drawable.getConstantState();
        icon.state.changingConfigurations = drawable.getChangingConfigurations();
        return icon;
    }

    public static IconDrawable fromDrawable(Drawable drawable, Context context, float scale) {
        return IconDrawable.Companion.create(drawable, context, scale);
    }

    /** As create, in the theme's onWallpaperColor (for icons drawn over the wallpaper). */
    public static IconDrawable tint(Drawable drawable, Context context, float scale) {
        IconDrawable icon = IconDrawable.Companion.create(drawable, context, scale);
        icon.state.tintColor = MaterialColors.getColor(context, R.attr.onWallpaperColor, "IconDrawable");
        return icon;
    }
}
