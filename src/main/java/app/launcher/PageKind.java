package app.launcher;

import android.content.ComponentName;

/**
 * The launcher's own HOME activity: WidgetStateStore leaves it out of the visible apps, and
 * DismissRunnable's uninstall row removes its package.
 */
public final class PageKind {
    public static final ComponentName component = new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity");

    private PageKind() {
    }
}
