package app.launcher;

/**
 * The dependencies that the app's section controllers and the session holder are built with,
 * resolved from the registry (AppSelectionController names it ControllerDependencies). No file in
 * the build reads a member of it yet; its fields come with the controllers that read them.
 */
public class SessionConfig {
}
