package app.launcher;

/**
 * A scope registry that launches what it is handed (LaunchRegistryOwner.registry; LauncherQueryTask's
 * last kind).
 */
public interface LaunchRegistry {
    void launch(LaunchParams params);
}
