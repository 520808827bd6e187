package app.launcher;

/** Hands an integration task to the registry that runs it. */
public final class TaskLauncher {
    private TaskLauncher() {
    }

    public static void launch(IntegrationRegistry registry, Runnable task) {
        registry.post(task);
    }
}
