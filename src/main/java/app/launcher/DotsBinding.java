package app.launcher;

/**
 * The dots controller's link to the event bus: the status rows (NotificationStatus) are
 * dispatched on it with this binding as their source.
 */
public final class DotsBinding {
    public final EventDispatcher dispatcher;

    public DotsBinding(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
