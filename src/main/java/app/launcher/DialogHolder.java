package app.launcher;

/**
 * A dialog manager as the settings screens hold it (SettingsDispatcher kind 22: the changelog entry's dialog is shown on
 * it, and ProviderPair keeps it as the profile store): DialogManagerImpl is one.
 */
public interface DialogHolder extends DialogManager, ProfileStore {
}
