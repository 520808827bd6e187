/*
 * Static helpers over Android framework calls: building InputContentInfo, creating and configuring
 * a LauncherApps.ShortcutQuery, setting EditorInfo MIME types, and reading the extras of an
 * install-shortcut intent. The query setters change the passed query in place and return nothing,
 * so a caller gets a query from newShortcutQuery and applies setters to it before using it.
 */
package app.launcher;

import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;

import java.util.List;

public abstract class ShortcutCompat {
    public static void init() {
    }

    public static InputContentInfo createInputContentInfo(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        return new InputContentInfo(contentUri, clipDescription, linkUri);
    }

    public static LauncherApps.ShortcutQuery newShortcutQuery() {
        return new LauncherApps.ShortcutQuery();
    }

    public static void prepare() {
    }

    public static void setActivity(LauncherApps.ShortcutQuery shortcutQuery, ComponentName componentName) {
        shortcutQuery.setActivity(componentName);
    }

    public static void setContentMimeTypes(EditorInfo outAttrs, String[] contentMimeTypes) {
        // The array is assigned to the public field as is, so later changes to it show through
        // outAttrs.
        outAttrs.contentMimeTypes = contentMimeTypes;
    }

    public static void setPackage(LauncherApps.ShortcutQuery shortcutQuery, String packageName) {
        shortcutQuery.setPackage(packageName);
    }

    public static void setQueryFlags(LauncherApps.ShortcutQuery shortcutQuery, int flags) {
        shortcutQuery.setQueryFlags(flags);
    }

    /**
     * The list is passed straight to the framework setter.
     */
    public static void setShortcutIds(LauncherApps.ShortcutQuery shortcutQuery, List list) {
        shortcutQuery.setShortcutIds(list);
    }

    /** The install-shortcut intent's launch intent (typed extra, API 33+). */
    public static Intent getShortcutIntent(Intent intent) {
        // getParcelableExtra returns null when the extra is missing or holds a different type, and
        // the two getters below behave the same way.
        return intent.getParcelableExtra("android.intent.extra.shortcut.INTENT", Intent.class);
    }

    /** The install-shortcut intent's bitmap icon (typed extra, API 33+). */
    public static Bitmap getShortcutIcon(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.shortcut.ICON", Bitmap.class);
    }

    /** The install-shortcut intent's icon resource (typed extra, API 33+). */
    public static Intent.ShortcutIconResource getShortcutIconResource(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.class);
    }
}
