package app.launcher;

/**
 * Root-scope singleton that LauncherStartup resolves only to create it at startup; no caller
 * reads a member of it.
 */
public final class AppServicesTwo {
}
