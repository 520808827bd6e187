package app.launcher;

/** The home-screen layout the popup's widgets are placed in, as PopupWidgetController is built with it; no file reads a member. */
public interface LayoutInfo {
}
