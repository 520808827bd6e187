package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.InputStream;

/**
 * Loads a Sesame shortcut's icon (ShortcutItem): the image at the shortcut's icon Uri, read through
 * the content resolver; when there is none (or it can't be read), the icon of the shortcut's app.
 */
public final class SesameIconLoader {
    public final Context context;

    public SesameIconLoader(Context context) {
        this.context = context;
    }

    public final Drawable load(Uri iconUri, String label, String packageName) {
        if (iconUri != null) {
            try (InputStream in = this.context.getContentResolver().openInputStream(iconUri)) {
                Drawable drawable = in != null ? Drawable.createFromStream(in, label) : null;
                if (drawable != null) {
                    return drawable;
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        try {
            return this.context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return this.context.getPackageManager().getDefaultActivityIcon();
        }
    }
}
