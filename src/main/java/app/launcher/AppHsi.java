package app.launcher;

/**
 * A home-screen item showing one app; its label can be hidden.
 */
public interface AppHsi {
    IconPackInfo getApp();

    void setHideLabel(boolean hide);
}
