package app.launcher;

/**
 * Marks a component that owns a dependency scope (the app's activity base, ContextHolder2; FontManager, whose owner runs the custom font's import); no
 * member is used through this type yet.
 */
public interface ScopeHolder {
}
