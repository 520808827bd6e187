package app.launcher;

/**
 * The registry's sort model (a single in ModuleRegistrar; ScreenStateMapper and ActionConfig are handed it); no
 * members until a file that reads them comes in.
 */
public final class SortModel {
}
