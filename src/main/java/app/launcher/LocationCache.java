package app.launcher;

/**
 * Registry type of the HTTP client (ApiClient implements it); callers resolve it and cast it to
 * ApiClient.
 */
public interface LocationCache {
}
