package app.launcher;

/**
 * The layout store that ServiceFactory2 resolves from the registry for AppServices. No file reads
 * a member of it; the registry binds it to null until a class does its work.
 */
public interface LayoutStore {
}
