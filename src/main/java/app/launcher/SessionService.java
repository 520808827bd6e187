package app.launcher;

/**
 * The session service that SessionStoreFactory resolves from the registry for the usage-stats
 * source. No file reads a member of it; the registry binds it to null until a class does its work.
 */
public interface SessionService {
}
