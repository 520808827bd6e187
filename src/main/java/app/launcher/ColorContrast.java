package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiCompat;

import com.google.android.material.color.DynamicColors;

import dralalio.launcher.R;

import kotlin.coroutines.CoroutineContext;

/**
 * Static helpers that the app's files call under this name. An instance is the delete helper of
 * an emoji input connection (DeleteSurroundingInputConnection) and the coroutine context key of
 * WeatherContextElement.
 */
public final class ColorContrast implements CoroutineContext.Key {

    /**
     * Lets EmojiCompat delete whole emoji around the cursor; false when it leaves the deletion to
     * the connection.
     */
    public static boolean handleDeleteSurroundingText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, beforeLength, afterLength, inCodePoints);
    }

    /**
     * Applies Material's dynamic colors to the activity's theme, at the system contrast level,
     * where the device supports them.
     */
    public static void applyContrast(Activity activity) {
        DynamicColors.applyToActivityIfAvailable(activity);
    }

    /** Converts an ARGB color (alpha ignored) to OKLCH: chroma, hue in degrees, tone = lightness 0..1. */
    public static HctColor fromArgb(int argb) {
        double r = srgbToLinear((argb >> 16) & 0xFF);
        double g = srgbToLinear((argb >> 8) & 0xFF);
        double b = srgbToLinear(argb & 0xFF);
        double l = Math.cbrt(0.4122214708 * r + 0.5363325363 * g + 0.0514459929 * b);
        double m = Math.cbrt(0.2119034982 * r + 0.6806995451 * g + 0.1073969566 * b);
        double s = Math.cbrt(0.0883024619 * r + 0.2817188376 * g + 0.6299787005 * b);
        double lightness = 0.2104542553 * l + 0.7936177850 * m - 0.0040720468 * s;
        double labA = 1.9779984951 * l - 2.4285922050 * m + 0.4505937099 * s;
        double labB = 0.0259040371 * l + 0.7827717662 * m - 0.8086757660 * s;
        double hue = Math.toDegrees(Math.atan2(labB, labA));
        if (hue < 0) {
            hue += 360.0;
        }
        return new HctColor(Math.sqrt(labA * labA + labB * labB), hue, lightness);
    }

    /**
     * Converts an OKLCH color to opaque ARGB. Tone is clamped to 0..1; a chroma outside the sRGB
     * gamut is lowered (hue and tone kept) until the color fits.
     */
    public static int toArgb(HctColor color) {
        double tone = Math.max(0.0, Math.min(1.0, color.tone));
        double chroma = Math.max(0.0, color.chroma);
        double[] rgb = oklchToLinear(tone, chroma, color.hue);
        if (!inGamut(rgb)) {
            double low = 0.0;
            double high = chroma;
            for (int i = 0; i < 24; i++) {
                double mid = (low + high) / 2.0;
                if (inGamut(oklchToLinear(tone, mid, color.hue))) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            rgb = oklchToLinear(tone, low, color.hue);
        }
        return 0xFF000000 | (linearToSrgb(rgb[0]) << 16) | (linearToSrgb(rgb[1]) << 8) | linearToSrgb(rgb[2]);
    }

    private static double[] oklchToLinear(double lightness, double chroma, double hue) {
        double h = Math.toRadians(hue);
        double labA = chroma * Math.cos(h);
        double labB = chroma * Math.sin(h);
        double l = lightness + 0.3963377774 * labA + 0.2158037573 * labB;
        double m = lightness - 0.1055613458 * labA - 0.0638541728 * labB;
        double s = lightness - 0.0894841775 * labA - 1.2914855480 * labB;
        l = l * l * l;
        m = m * m * m;
        s = s * s * s;
        return new double[]{
                4.0767416621 * l - 3.3077115913 * m + 0.2309699292 * s,
                -1.2684380046 * l + 2.6097574011 * m - 0.3413193965 * s,
                -0.0041960863 * l - 0.7034186147 * m + 1.7076147010 * s};
    }

    private static boolean inGamut(double[] rgb) {
        for (double c : rgb) {
            if (c < -1e-4 || c > 1.0 + 1e-4) {
                return false;
            }
        }
        return true;
    }

    private static double srgbToLinear(int channel) {
        double c = channel / 255.0;
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static int linearToSrgb(double linear) {
        double c = Math.max(0.0, Math.min(1.0, linear));
        double v = c <= 0.0031308 ? c * 12.92 : 1.055 * Math.pow(c, 1.0 / 2.4) - 0.055;
        return (int) Math.round(v * 255.0);
    }

    /**
     * The colour (made opaque), blended step by step towards black on a light background or white on
     * a dark one until it reaches the given contrast ratio against the background.
     */
    public static int ensureContrast(int color, int background, double ratio) {
        int opaque = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255);
        int bg = androidx.core.graphics.ColorUtils.setAlphaComponent(background, 255);
        if (androidx.core.graphics.ColorUtils.calculateContrast(opaque, bg) >= ratio) {
            return opaque;
        }
        int target = androidx.core.graphics.ColorUtils.calculateLuminance(bg) > 0.5 ? 0xFF000000 : 0xFFFFFFFF;
        for (int step = 1; step <= 20; step++) {
            int blended = androidx.core.graphics.ColorUtils.blendARGB(opaque, target, step / 20f);
            if (androidx.core.graphics.ColorUtils.calculateContrast(blended, bg) >= ratio) {
                return blended;
            }
        }
        return target;
    }

    /**
     * A file-name-safe copy of the name: characters a file name can't hold (path separators,
     * reserved marks, control characters) become '_'; with trim set, surrounding blanks are dropped.
     */
    public static CharSequence sanitize(CharSequence name, boolean trim) {
        StringBuilder out = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            out.append(c < 32 || "/\\:*?\"<>|".indexOf(c) >= 0 ? '_' : c);
        }
        return trim ? out.toString().trim() : out;
    }

    /**
     * The drawable names an icon pack declares in its assets' drawable.xml ({@code <item drawable="name"/>}; IconPackManager's
     * fallback when res/xml has none); empty when it has none. The loader is not needed for the list.
     */
    public static java.util.List<String> loadPack(IconPackResources pack, IconPackLoader loader) {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        try (java.io.InputStream in = pack.resources.getAssets().open("drawable.xml")) {
            org.xmlpull.v1.XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == org.xmlpull.v1.XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "drawable");
                    if (name != null) {
                        names.add(name);
                    }
                }
            }
        } catch (Exception e) {
            // No assets copy: the pack declares no icon list.
        }
        return names;
    }

    /** The color's contrast level: its OKLCH tone (0 black .. 1 white), read as {@code value}. */
    public static HctColor compute(int color) {
        return fromArgb(color);
    }

    /** Writes a mail to the support address (the mail app's compose screen). */
    public static void openMailCompose(Context context) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", context.getString(R.string.support_mail_address), null));
        ViewUtils.launchIntent(context, mail, null);
    }

    /** The color's contrast level ({@link #compute}) as a suspend function of the color: it returns at once (SuspendContinuation7 is its frame). */
    public final Object invoke(Integer color, kotlin.coroutines.Continuation completion) {
        return compute(color);
    }
}
