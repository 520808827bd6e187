package app.launcher;

/**
 * A registry type (ComponentBindingLambda resolves it); no caller uses a member of it yet.
 */
public interface SettingsProvider {
}
