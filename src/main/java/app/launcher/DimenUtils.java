package app.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers over a context's resources and configuration that the app's files call under this name
 * (R8 merged them into one class). Several names are the same helper, spelled as each caller spells it.
 */
public final class DimenUtils {
    private static final Pattern FORMAT_ARG = Pattern.compile("%(?:(\\d+)\\$)?s");

    private DimenUtils() {
    }

    /**
     * A dimension resource in pixels, as a float (Resources.getDimension).
     */
    public static float getDimension(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }

    public static float dimension(Context context, int resId) {
        return getDimension(context, resId);
    }

    public static float getFloatDimen(Context context, int resId) {
        return getDimension(context, resId);
    }

    public static float getDimen(Context context, int resId) {
        return getDimension(context, resId);
    }

    /**
     * A dimension resource in whole pixels (Resources.getDimensionPixelSize).
     */
    public static int getPixelSize(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static int getDimenPixels(Context context, int resId) {
        return getPixelSize(context, resId);
    }

    public static int dimenPixels(Context context, int resId) {
        return getPixelSize(context, resId);
    }

    public static int getDimensionPixels(Context context, int resId) {
        return getPixelSize(context, resId);
    }

    public static int getIntDimen(Context context, int resId) {
        return getPixelSize(context, resId);
    }

    public static int resolveDimen(Context context, int resId) {
        return getPixelSize(context, resId);
    }

    /**
     * The whole-pixel size of a dimension resource, as a float.
     */
    public static float getPixelSizeF(Context context, int resId) {
        return getPixelSize(context, resId);
    }

    /**
     * The colour a theme attribute holds (Material's MaterialColors.getColor).
     */
    public static int resolveColor(Context context, int attrResId) {
        return MaterialColors.getColor(context, attrResId, "DimenUtils");
    }

    public static int resolveAttr(Context context, int attrResId) {
        return resolveColor(context, attrResId);
    }

    public static int getThemeColor(Context context, int attrResId) {
        return resolveColor(context, attrResId);
    }

    /**
     * Whether the context's layout direction is right to left.
     */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Whether the context's configuration is in night mode.
     */
    public static boolean isNight(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Whether the screen is a tablet's: its smallest width is at least 600dp.
     */
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * The system vibrator, or null when there is none.
     */
    public static Vibrator getVibrator(Context context) {
        return ContextCompat.getSystemService(context, Vibrator.class);
    }

    /**
     * Two parts joined by a two-argument format string (concatRes, e.g. "%1$s %2$s"). Each part is its text
     * when given, else the string resource. R8's default-argument form: mask bit 1 defaults firstRes, bit 2
     * secondRes (0 = none), bits 3 and 4 the texts (null).
     */
    public static String formatMessage(Context context, int concatRes, int firstRes, int secondRes,
                                       CharSequence first, CharSequence second, int mask) {
        if ((mask & 2) != 0) {
            firstRes = 0;
        }
        if ((mask & 4) != 0) {
            secondRes = 0;
        }
        if ((mask & 8) != 0) {
            first = null;
        }
        if ((mask & 16) != 0) {
            second = null;
        }
        CharSequence a = first != null ? first : firstRes != 0 ? context.getString(firstRes) : "";
        CharSequence b = second != null ? second : secondRes != 0 ? context.getString(secondRes) : "";
        return context.getString(concatRes, a, b);
    }

    public static String buildShareText(Context context, int concatRes, int firstRes, int secondRes,
                                        CharSequence first, CharSequence second, int mask) {
        return formatMessage(context, concatRes, firstRes, secondRes, first, second, mask);
    }

    public static String buildMessage(Context context, int concatRes, int firstRes, int secondRes,
                                      CharSequence first, CharSequence second, int mask) {
        return formatMessage(context, concatRes, firstRes, secondRes, first, second, mask);
    }

    public static String concatLabel(Context context, int concatRes, int firstRes, int secondRes,
                                     CharSequence first, CharSequence second, int mask) {
        return formatMessage(context, concatRes, firstRes, secondRes, first, second, mask);
    }

    public static String formatText(Context context, int concatRes, int firstRes, int secondRes,
                                    CharSequence first, CharSequence second, int mask) {
        return formatMessage(context, concatRes, firstRes, secondRes, first, second, mask);
    }

    public static String formatWeatherLocation(Context context, int concatRes, int firstRes, int secondRes,
                                               CharSequence first, CharSequence second, int mask) {
        return formatMessage(context, concatRes, firstRes, secondRes, first, second, mask);
    }

    /**
     * A string resource (with its styling) formatted with the arguments, keeping the spans of styled
     * arguments: each "%s" or "%n$s" is replaced by the argument itself.
     */
    public static Spanned formatString(Context context, int resId, Object... args) {
        SpannableStringBuilder out = new SpannableStringBuilder(context.getText(resId));
        Matcher matcher = FORMAT_ARG.matcher(out.toString());
        int next = 0;
        int shift = 0;
        while (matcher.find()) {
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            Object arg = index < args.length ? args[index] : null;
            CharSequence value = arg instanceof CharSequence ? (CharSequence) arg : String.valueOf(arg);
            out.replace(matcher.start() + shift, matcher.end() + shift, value);
            shift += value.length() - (matcher.end() - matcher.start());
        }
        return new SpannedString(out);
    }
}
