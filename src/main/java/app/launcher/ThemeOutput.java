/*
 * Immutable result of deriving a theme from a wallpaper palette: a color palette plus flags for
 * dark text and dark background. fromPalette produces it, and equals, hashCode and toString cover
 * all three fields.
 */
package app.launcher;

public final class ThemeOutput {
   public final ColorAttrs colorPalette;
   public final boolean isTextDark;
   public final boolean isBackgroundDark;

   public ThemeOutput(ColorAttrs colorPalette, boolean isTextDark, boolean isBackgroundDark) {
      this.colorPalette = colorPalette;
      this.isTextDark = isTextDark;
      this.isBackgroundDark = isBackgroundDark;
   }

   /**
    * The theme of the palette's wallpaper, or null when no usable color is found (PaletteTask's body, run directly: it never
    * suspends). WallpaperPalette.saveSettings calls it on Dispatchers.Default.
    */
   public static ThemeOutput fromPalette(WallpaperPalette palette) {
      // Passes null as the continuation and Unit as the resumed value. The cast takes the return
      // value of invokeSuspend directly as the output or null.
      return (ThemeOutput) new PaletteTask(palette, null).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThemeOutput)) {
         return false;
      } else {
         ThemeOutput output = (ThemeOutput)other;
         if (!EqualityUtils.areEqual(this.colorPalette, output.colorPalette)) {
            return false;
         } else if (this.isTextDark != output.isTextDark) {
            return false;
         } else {
            return this.isBackgroundDark == output.isBackgroundDark;
         }
      }
   }

   @Override
   public int hashCode() {
      // colorPalette is dereferenced here, so hashCode requires a non-null palette, although
      // equals compares palettes null-safely.
      int result = this.colorPalette.hashCode();
      int textDark = this.isTextDark ? 1 : 0;
      // For palette hash h with dark text and a light background, the result is (h*31 + 1)*31 + 0.
      result = (result * 31 + textDark) * 31;
      int backgroundDark = this.isBackgroundDark ? 1 : 0;
      return result + backgroundDark;
   }

   @Override
   public String toString() {
      return "Output(colorPalette=" + this.colorPalette + ", isTextDark=" + this.isTextDark + ", isBackgroundDark=" + this.isBackgroundDark + ")";
   }
}
