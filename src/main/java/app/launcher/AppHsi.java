package app.launcher;

/**
 * A home-screen item showing one app; its label can be hidden (the desktop-labels setting).
 */
public abstract class AppHsi extends LayoutItem {
    public final IconPackInfo app;
    public boolean hideLabel;

    public AppHsi(int viewType, IconPackInfo app) {
        super(viewType);
        this.app = app;
    }

    public IconPackInfo getApp() {
        return app;
    }

    public void setHideLabel(boolean hide) {
        hideLabel = hide;
    }
}
