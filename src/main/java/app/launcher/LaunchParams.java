package app.launcher;

/**
 * What a scope registry launches (LauncherQueryTask's last kind); no member is called through this
 * type.
 */
public interface LaunchParams {
}
