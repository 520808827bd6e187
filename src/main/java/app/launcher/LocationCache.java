package app.launcher;

/**
 * Registry type of the HTTP client (ApiClient implements it); callers resolve it and cast it to
 * ApiClient.
 */
public interface LocationCache {

    /** Drops the HTTP client's cached responses (WeatherRepository's cache reset), so the next lookups go to the server. */
    void clear();
}
