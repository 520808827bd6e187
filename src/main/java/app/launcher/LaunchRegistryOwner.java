package app.launcher;

/**
 * What LauncherQueryTask's last kind is built with (its first input): the registry that launches
 * the task's params. (Scope2, the name R8 gave it, is the add-shortcut presenter.)
 */
public final class LaunchRegistryOwner {
    public final LaunchRegistry registry;

    public LaunchRegistryOwner(LaunchRegistry registry) {
        this.registry = registry;
    }
}
