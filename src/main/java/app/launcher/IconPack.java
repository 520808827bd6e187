package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;
import launcher.PackageInfoBase;

/**
 * Availability checks plus three separate ways to obtain a Drawable.
 */
public interface IconPack {
    boolean hasFolderIcon();

    boolean usesPackageIcons();

    boolean isFolderItem(PackageInfoBase launcherItem);

    Drawable getShortcutIcon(Context context, ComponentKey componentKey, LauncherQueryTask launcherQueryTask, int i);

    Drawable getIcon(Context context, ShortcutRecord shortcutRecord, Drawable drawable, int i);

    Drawable getFallbackIcon(Function0 cancelSignal);

    /** Whether the pack's icons still get the launcher's shape and background (packs that fall back to package icons). */
    default boolean needsWrapping() {
        return usesPackageIcons();
    }
}
