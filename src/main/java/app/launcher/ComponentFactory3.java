package app.launcher;

/**
 * Registry single that holds the ItemParams WidgetStateStore builds its widget items with.
 */
public final class ComponentFactory3 {
    public final ItemParams factory;

    public ComponentFactory3(ItemParams factory) {
        this.factory = factory;
    }
}
