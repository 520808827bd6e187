package app.launcher;

import launcher.PackageInfoBase;

/**
 * The options sheet's state: the item whose popup and options are shown (AppOptionsMenu's widgetInfo, the sheet's
 * popup info, DetailsClickHandler's item to edit).
 */
public final class CustomWidgetImpl implements WidgetStateHolder {
    public final PackageInfoBase info;

    public CustomWidgetImpl(PackageInfoBase info) {
        this.info = info;
    }

    @Override
    public PackageInfoBase getWidgetInfo() {
        return info;
    }

    public PackageInfoBase getPopupInfo() {
        return info;
    }
}
