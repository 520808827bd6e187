package app.launcher;

/**
 * A registry type (FontModuleFactory, StateFactory resolve it; ErrorHandler casts it to the class
 * doing the work); no members.
 */
public interface DiModuleE {
}
