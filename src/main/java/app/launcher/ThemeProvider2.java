package app.launcher;

/**
 * Provides a value on demand (DeferredFactory makes it by kind).
 */
public interface ThemeProvider2 {
    Object get();
}
