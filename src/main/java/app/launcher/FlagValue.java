package app.launcher;

/**
 * A flag defined by a FlagFactory: its name and the value used when nothing is stored.
 */
public abstract class FlagValue<T> {

    public final FlagFactory factory;
    public final String name;
    public final T defaultValue;

    protected FlagValue(FlagFactory factory, String name, T defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
