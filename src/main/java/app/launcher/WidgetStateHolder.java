package app.launcher;

import launcher.PackageInfoBase;

/**
 * The custom widget's state: the widget item it shows (DisabledWidgetState when the widget is
 * off).
 */
public interface WidgetStateHolder {
    PackageInfoBase getWidgetInfo();

    /** The item this state is about (the options' edit target): the widget info. */
    default PackageInfoBase getItem() {
        return getWidgetInfo();
    }
}
