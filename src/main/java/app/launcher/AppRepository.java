package app.launcher;

/**
 * Registry type of the app's activity-facing repository (callers cast it to ActivityNavigator or
 * AppRepositoryImpl, the classes doing the work). No member is called through this type.
 */
public interface AppRepository {
}
