package app.launcher;

/**
 * A home-screen item drawn with its app's icon; redecorated when that app's package or user changes.
 */
public interface AppIconHsi {
    IconPackInfo getApp();
}
