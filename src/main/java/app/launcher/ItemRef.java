package app.launcher;

/**
 * A list item's reference to the controller of its posted work (an ItemController; TimedRunnable).
 */
public final class ItemRef {
    public final Object controller;

    public ItemRef(Object controller) {
        this.controller = controller;
    }
}
