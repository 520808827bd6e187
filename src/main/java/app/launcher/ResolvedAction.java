package app.launcher;

/**
 * What an ActionResolver builds for a request it handles (the card shown for it).
 */
public interface ResolvedAction {
}
