package app.launcher;

/**
 * Registry type of the profile store (ServiceFactory3 resolves it and hands it to Repository,
 * ProviderPair keeps it beside ProStore). No member is called through this type.
 */
public interface ProfileStore {
}
