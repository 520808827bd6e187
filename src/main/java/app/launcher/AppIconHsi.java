package app.launcher;

/**
 * A home-screen app item drawn with its app's icon; redecorated when that app's package or user
 * changes.
 */
public abstract class AppIconHsi extends AppHsi {
    public AppIconHsi(int viewType, IconPackInfo app) {
        super(viewType, app);
    }
}
