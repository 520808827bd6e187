package app.launcher;

/**
 * Registry type of the launcher-apps icon source (callers cast it to AccountAccessor,
 * the class doing the work). No member is called through this type.
 */
public interface IconStore {
}
