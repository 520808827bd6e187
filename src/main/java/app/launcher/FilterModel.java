package app.launcher;

/**
 * The model HomeRoleFactory creates (bound as a single in ModuleRegistrar); no members until a file
 * that reads them comes in.
 */
public final class FilterModel {
}
