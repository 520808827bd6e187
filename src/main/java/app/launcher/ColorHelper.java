package app.launcher;

import android.content.Context;
import androidx.core.content.ContextCompat;

/**
 * Context colour and service helpers (ContextCompat's): `getColor` and `getSystemService`. The static
 * `Companion`/`DEFAULT`/`placeholderColor` reads are R8's class-load markers of the helper (their
 * readers keep them in unused locals).
 */
public final class ColorHelper {
    public static final ColorHelper Companion = new ColorHelper();
    public static final ColorHelper DEFAULT = Companion;
    public static final ColorHelper placeholderColor = Companion;

    private ColorHelper() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    /** The color a color resource holds, in the context's theme. */
    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
