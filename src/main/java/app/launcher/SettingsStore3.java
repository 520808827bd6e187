package app.launcher;

/**
 * Registry type of the remote settings (feature flags and lists fetched from the server); callers
 * resolve it and cast it to the class doing the work (RemoteSettingsStore, SettingsStore4).
 */
public interface SettingsStore3 {
}
