package app.launcher;

/**
 * Base of the layout listeners (WidgetLayoutListener adds onLayoutChild); no caller uses members
 * of it yet.
 */
public interface BaseLayoutListener {
}
