package app.launcher;

/**
 * The icon pack store that QuadrupleCombiner resolves from the registry for its Quadruple. No file reads a member of
 * it; the registry binds it to nothing until a class does its work.
 */
public interface IconPackStore {
}
