package app.launcher;

/**
 * What the options menu opens a category section with: the folder source, the key handler (the
 * purchase manager) and the session configuration.
 */
public final class MenuContext {
    public final FolderSource menuConfig;
    public final KeyHandler keyHandler;
    public final SessionConfig sessionConfig;

    public MenuContext(FolderSource menuConfig, KeyHandler keyHandler, SessionConfig sessionConfig) {
        this.menuConfig = menuConfig;
        this.keyHandler = keyHandler;
        this.sessionConfig = sessionConfig;
    }
}
