package app.launcher;

import launcher.PackageInfoBase;

/**
 * The custom widget's state while it is turned off: it shows no widget.
 */
public final class DisabledWidgetState implements WidgetStateHolder {
    @Override
    public PackageInfoBase getWidgetInfo() {
        return null;
    }
}
