/*
 * Runnable that reports one fixed size to an app widget host view, using the same width and height
 * as both the minimum and the maximum.
 */
package app.launcher;

import android.appwidget.AppWidgetHostView;

public final class UpdateWidgetSizeRunnable implements Runnable {
    public final AppWidgetHostView hostView;
    public final int width;
    public final int height;

    @Override
    public final void run() {
        // The null first argument passes no options bundle, so only the four size values are sent.
        hostView.updateAppWidgetSize(null, width, height, width, height);
    }

    public UpdateWidgetSizeRunnable(AppWidgetHostView hostView, int width, int height) {
        this.hostView = hostView;
        this.width = width;
        this.height = height;
    }
}
