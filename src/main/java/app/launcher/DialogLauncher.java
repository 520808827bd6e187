package app.launcher;

/** Opens a settings page's dialog from its host (PreferenceOwner.dialogLauncher: the notification access dialog). */
public interface DialogLauncher {
    void launch(HostRef host);
}
