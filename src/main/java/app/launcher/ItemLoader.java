package app.launcher;

/**
 * An item's icon load: the loader that runs it, with the callbacks and settings it is started with.
 */
public final class ItemLoader<T> {
    public final IconLoad<T> iconLoader;
    public final Object callbacks;
    public final Object settings;

    public ItemLoader(IconLoad<T> iconLoader, Object callbacks, Object settings) {
        this.iconLoader = iconLoader;
        this.callbacks = callbacks;
        this.settings = settings;
    }

    /** Loads the icons, reporting to callbacks; returns what was loaded. */
    public interface IconLoad<T> {
        T load(Object callbacks, Object settings);
    }
}
