package app.launcher;

import launcher.PackageInfoBase;

/**
 * A home-screen item showing one launcher item (an app or a shortcut); its label can be hidden (the desktop-labels setting). A long
 * press opens the app's popup (flag 4; its popup data is the app), as on the drawer's rows.
 */
public abstract class AppHsi extends LayoutItem implements HomeHsi, SortableItem, ComparableItem, PopupCapable, PopupItem {
    public final PackageInfoBase app;
    public boolean hideLabel;
    /** Its place among its provider's items (the favourites' order); apps of equal priority are ordered by it. */
    public int rank;

    public AppHsi(int viewType, PackageInfoBase app) {
        super(viewType);
        this.app = app;
        this.flags |= 4;
    }

    @Override
    public Object getPopupData() {
        return app;
    }

    public PackageInfoBase getApp() {
        return app;
    }

    @Override
    public void setHideLabel(boolean hide) {
        hideLabel = hide;
    }

    @Override
    public int homeType() {
        return viewType;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getPriority() {
        // The apps come after the clock, widget stack, media player and most-used tile.
        return 4;
    }

    @Override
    public int compareTo(Object other) {
        int order = Integer.compare(getPriority(), ((SortableItem) other).getPriority());
        return order != 0 || !(other instanceof AppHsi) ? order : Integer.compare(rank, ((AppHsi) other).rank);
    }
}
