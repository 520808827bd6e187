package app.launcher;

/** Places the popup's widgets in the home-screen layout, as PopupWidgetController is built with it; no file reads a member. */
public interface LayoutHelper {
}
