/*
 * Holds a font either as a resource id, with typeface null, or as a Typeface, with fontResId 0.
 */
package app.launcher;

import android.graphics.Typeface;

public final class FontSpec {
   public final int fontResId;
   public final Typeface typeface;

   public FontSpec(int fontResId) {
      this.typeface = null;
      this.fontResId = fontResId;
   }

   public FontSpec(Typeface typeface) {
      this.typeface = typeface;
      this.fontResId = 0;
   }
}
