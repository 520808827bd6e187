package app.launcher;

/**
 * The icon types that LauncherComponents holds (a registry type). No file reads a member of it; the registry binds it to
 * nothing until a class does its work.
 */
public interface IconTypeHolder {
}
