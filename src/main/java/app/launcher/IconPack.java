package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import launcher.PackageInfoBase;

/**
 * Availability checks plus three separate ways to obtain a Drawable.
 */
public interface IconPack {
    boolean isSupported();

    boolean isEnabled();

    boolean canHandle(PackageInfoBase launcherItem);

    Drawable loadDrawable(Context context, ComponentKey componentKey, LauncherQueryTask launcherQueryTask, int i);

    Drawable resolveDrawable(Context context, ShortcutRecord shortcutRecord, Drawable drawable, int i);

    Drawable getDrawable(CancelListener cancelSignal);
}
