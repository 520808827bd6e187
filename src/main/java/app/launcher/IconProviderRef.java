package app.launcher;

/**
 * The icon provider that LauncherComponents holds (a registry type). No file reads a member of it; the registry binds it to
 * nothing until a class does its work.
 */
public interface IconProviderRef {
}
