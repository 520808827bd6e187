package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

/**
 * Loads a drawable resource from a Context through ContextCompat, so it is inflated against the
 * context's theme (ColorResolver's counterpart for drawables). Callers use each of these names.
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable load(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return getDrawable(context, resId);
    }

    /** A tile sheet's "editing off" switch (TileSheetPresenter: an empty sheet then shows a block icon, not the edit action). */
    public boolean enabled;

    /** The context an instance loads with (LoadIconCoroutine's loader); null in the static-only uses. */
    public Context context;

    /** A loader that loads with the context (LoadIconCoroutine). */
    public DrawableLoader(Context context) {
        this.context = context;
    }

    /**
     * The drawable of the icon pack the setting (an IconPackManager) has chosen: the pack app's icon; null when no pack is
     * chosen or the chosen package is not installed (LoadIconCoroutine renders it as an icon).
     */
    public final Drawable load(ChangeListener key) {
        String packageName = ((IconPackManager) key).getIconPackPackage();
        if (packageName == null) {
            return null;
        }
        try {
            return this.context.getPackageManager().getApplicationIcon(packageName);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
