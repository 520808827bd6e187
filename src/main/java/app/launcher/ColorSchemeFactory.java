/*
 * Picks a pair of colors. When settings enable custom colors, it takes background then primary
 * from attrs; otherwise it pairs white with the theme's primaryColorAgainstWhite.
 */
package app.launcher;

import android.content.Context;
import android.content.res.TypedArray;

import dralalio.launcher.R;
import kotlin.Pair;

public final class ColorSchemeFactory {
   public static Pair createColorScheme(ThemeSettings settings, ColorAttrs attrs, Context context) {
      // Null attrs yields null rather than a default pair.
      if(attrs == null) {
         return null;
      } else {
         Pair scheme;
         if(settings.customColors) {
            scheme = new Pair(attrs.background, attrs.primaryColor);
         } else {
            TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.primaryColorAgainstWhite});

            try {
               // getColor(0, 0) gives 0 when the theme does not define the attribute.
               scheme = new Pair(ColorHelper.getColor(context, R.color.white), array.getColor(0, 0));
            } finally {
               // Recycling in finally returns the TypedArray even when reading throws.
               array.recycle();
            }
         }

         return scheme;
      }
   }
}
