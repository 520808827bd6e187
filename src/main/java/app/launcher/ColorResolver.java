package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;

/**
 * Resolves colours and system services from a Context (through ContextCompat, so a colour
 * resource is resolved against the context's theme). The static fields are all the one
 * instance, which callers read under each of these names.
 */
public final class ColorResolver {
    public static final ColorResolver INSTANCE = new ColorResolver();
    public static final ColorResolver DEFAULT = INSTANCE;
    public static final ColorResolver DEFAULT_COLOR = INSTANCE;
    public static final ColorResolver defaultColor = INSTANCE;
    public static final ColorResolver instance = INSTANCE;
    public static final ColorResolver transparent = INSTANCE;
    public static final ColorResolver value = INSTANCE;
    public static final ColorResolver colors = INSTANCE;

    private ColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static ColorStateList resolveColorList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
