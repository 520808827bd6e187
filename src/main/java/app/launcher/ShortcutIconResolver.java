package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import dralalio.launcher.R;

import java.io.InputStream;

/**
 * The shortcut store's IconResolver: a glyph is set white on a plate of its package's icon colour (the average of the
 * app's icon; grey when the package isn't installed), an action shortcut shows its app's icon, and a stored icon
 * reference is read from its URI or from the package's resources.
 */
public final class ShortcutIconResolver implements IconResolver {
    public final Context context;

    public ShortcutIconResolver(Context context) {
        this.context = context;
    }

    @Override
    public Drawable decorate(Drawable icon, String packageName) {
        Drawable glyph = icon.mutate();
        glyph.setTint(ColorResolver.getColor(context, R.color.white));
        return new BackgroundIconDrawable(glyph, new IconBackground(0, packageColor(packageName)), 1.0F);
    }

    @Override
    public Drawable resolveActionIcon(String actionType, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return decorate(DrawableLoader.loadDrawable(context, R.drawable.ic_link_diagonal), packageName);
        }
    }

    @Override
    public Drawable resolveUriIcon(Uri uri, int iconResId, String packageName) {
        try {
            if (uri != null) {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    Drawable drawable = Drawable.createFromStream(in, uri.toString());
                    if (drawable != null) {
                        return drawable;
                    }
                }
            }
            if (iconResId != 0) {
                return context.getPackageManager().getResourcesForApplication(packageName).getDrawable(iconResId, null);
            }
        } catch (Exception e) {
            // an unreadable reference falls back to the glyph
        }
        return decorate(DrawableLoader.loadDrawable(context, R.drawable.ic_link_diagonal), packageName);
    }

    /** The average colour of the package's icon, drawn small; grey for a package that isn't installed. */
    public final int packageColor(String packageName) {
        try {
            Drawable appIcon = context.getPackageManager().getApplicationIcon(packageName);
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            appIcon.setBounds(0, 0, 1, 1);
            appIcon.draw(new Canvas(bitmap));
            int color = bitmap.getPixel(0, 0);
            return (color >>> 24) == 0 ? 0xFF757575 : color | 0xFF000000;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0xFF757575;
        }
    }
}
