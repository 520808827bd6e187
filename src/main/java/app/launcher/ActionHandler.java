package app.launcher;

/**
 * Subclasses define how a single action is handled.
 */
public abstract class ActionHandler {
    public abstract void handle(HandledAction action);

    /** Places a pinned item at its destination (pinShortcut: the shortcut AddItemActivity's pin request made). */
    public abstract void handleAction(launcher.PackageInfoBase item, Object destination);
}
