/*
 * Loads a drawable resource, tints it with the theme's onWallpaperColor attribute, wraps it as an
 * IconDrawable at scale 1.0, and returns it in a DrawableSpan built with a 1.8 scale factor.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.color.MaterialColors;

import dralalio.launcher.R;

public final class ContrastHelper {
   public static final DrawableSpan createContrastResult(Context context, int resId) {
      // Reading the shared instance makes sure its class is initialized first.
      Object globals = IconDrawable.Companion;
      Drawable drawable = DrawableLoader.getDrawable(context, resId);
      // Tinting happens before wrapping, so the IconDrawable carries the tinted drawable.
      DrawableCompat.setTint(drawable, MaterialColors.getColor(context, R.attr.onWallpaperColor, "ContrastHelper"));
      float scale = 1.8F;
      IconDrawable iconDrawable = IconDrawableFactory.fromDrawable(drawable, context, 1.0F);
      return new DrawableSpan(iconDrawable, scale, false);
   }
}
