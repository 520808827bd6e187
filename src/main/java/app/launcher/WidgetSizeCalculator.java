package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * ResizableWidgetItem's companion: the widget sizes read from a provider's info.
 */
public final class WidgetSizeCalculator {

    /**
     * The height a new widget of this provider starts at: the provider's default height
     * (AppWidgetProviderInfo.minHeight, already in pixels for this device).
     */
    public static int getPreferredHeight(AppWidgetProviderInfo info, Context context) {
        return info.minHeight;
    }
}
