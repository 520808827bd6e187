package app.launcher;

/**
 * A flag defined by a FlagFactory: its name and the value used when nothing is stored. Each registers in
 * FlagRegistry.flags.
 */
public abstract class FlagValue<T> {

    public final FlagFactory factory;
    public final String name;
    public final T defaultValue;

    protected FlagValue(FlagFactory factory, String name, T defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
        FlagRegistry.flags.add(this);
    }

    /**
     * The flag's value: what Play services' phenotype provider at the factory's URI holds for its name. That provider
     * is outside this app (no Play services here), so the flag reads its default, as the SDK does when it can't be had.
     */
    public T get() {
        return defaultValue;
    }
}
