package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the widget store writes a new widget's row with (ScoreWidgetFunction kind 1, run in the store's transaction by
 * WidgetRepository.createWidget): the users' serial numbers and badged labels ({@code loadCallbacks}, the registry's
 * ItemHolderImpl), the package manager for the provider's label, the context the provider's default height is read for
 * ({@code widgetMetrics}, WidgetSizeCalculator) and the device profile whose density turns it into the row's dp.
 */
public final class Launcher {
    public final Context context;
    public final PackageManager packageManager;
    public final LoadCallbacks loadCallbacks;
    public final LayoutState deviceProfile;
    public final Context widgetMetrics;

    public Launcher(Context context, LoadCallbacks loadCallbacks, LayoutState deviceProfile) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.loadCallbacks = loadCallbacks;
        this.deviceProfile = deviceProfile;
        this.widgetMetrics = context;
    }
}
