package app.launcher;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Turns a stored shortcut's icon description into a drawable: a glyph decorated for the shortcut's
 * package, an action type's icon, or an icon loaded from a URI / resource id.
 */
public interface IconResolver {
    Drawable decorate(Drawable icon, String packageName);

    Drawable resolveActionIcon(String actionType, String packageName);

    Drawable resolveUriIcon(Uri uri, int iconResId, String packageName);
}
