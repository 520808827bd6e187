/*
 * Static wrappers that forward to Android font and vibration APIs. Each one makes a single
 * framework call with its arguments and returns the result unchanged.
 */
package app.launcher;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.os.VibrationEffect;

public abstract class AndroidApiHelper {

    public static Font getFirstFont(final FontFamily fontFamily) {
        return fontFamily.getFont(0);
    }

    public static FontStyle createFontStyle(final int n, final int n2) {
        // The first argument becomes the style's weight and the second its slant, in that order.
        return new FontStyle(n, n2);
    }

    // Predefined effect 5 is the heavy click
    public static VibrationEffect createHeavyClickEffect() {
        return VibrationEffect.createPredefined(5);
    }

    public static void noOp() {
    }

    // Predefined effect 0 is the plain click
    public static VibrationEffect createClickEffect() {
        return VibrationEffect.createPredefined(0);
    }

    public static Font.Builder createFontBuilder(final ParcelFileDescriptor parcelFileDescriptor) {
        return new Font.Builder(parcelFileDescriptor);
    }

    public static void addFont(final FontFamily.Builder builder, final Font font) {
        builder.addFont(font);
    }

}
