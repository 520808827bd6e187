package app.launcher;

import android.content.ComponentName;

import java.util.List;

/**
 * The app an AppTileView shows: its label, key and component, whether the tile is enabled and the rows of its widgets.
 */
public class AppTileItem {
    public final String label;
    public final String key;
    public final ComponentName componentName;
    public final List<WidgetEntry> widgets;
    public boolean enabled;

    public AppTileItem(String label, String key, ComponentName componentName, List<WidgetEntry> widgets, boolean enabled) {
        this.label = label;
        this.key = key;
        this.componentName = componentName;
        this.widgets = widgets;
        this.enabled = enabled;
    }
}
