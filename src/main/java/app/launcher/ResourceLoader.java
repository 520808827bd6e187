package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads resources of other packages (a registry type; its static drawable lookup is androidx's
 * ResourcesCompat.getDrawable).
 */
public final class ResourceLoader {
    /** The context it was built with (LauncherSuspendLambda kind 17 builds it from a Context). */
    public final Context context;

    public ResourceLoader(Context context) {
        this.context = context;
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
