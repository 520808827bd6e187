package app.launcher;

public interface LockScreenDefaults {
    /**
     * Gives the interface a shared access point to the single dependency holder.
     */
    DependencyHolder Companion = DependencyHolder.instance;

    /** The weather store (WeatherRepository's): the last forecast kept, or null. */
    WeatherData load();

    /** Keeps the latest forecast (WeatherRepository.storeResult). */
    void save(WeatherData data);

    /** Drops the kept forecast (WeatherRepository's cache reset). */
    void clear();
}
