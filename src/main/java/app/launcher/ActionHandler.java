package app.launcher;

/**
 * Subclasses define how a single action is handled.
 */
public abstract class ActionHandler {
    public abstract void handle(HandledAction action);

    /** Places a pinned item at its destination (pinShortcut: the shortcut AddItemActivity's pin request made). */
    public abstract void handleAction(launcher.PackageInfoBase item, Object destination);

    /** Shows the open item popup again as it is now (after one of its options changed the item). */
    public void scheduleRetry() {
        ((PopupWidgetController) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(PopupWidgetController.class), null)).scheduleRetry();
    }
}
