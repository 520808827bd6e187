package app.launcher

/**
 * The screen the first-start dialog applies once the terms are accepted (FirstStartDialog.acceptTerms), and the home
 * sheet's "edit favorites" applies (DismissRunnable kind 1, with no dialog state): the home screen set up with the
 * session config, holding the dialog's state, the setup action and the wallpaper store it was built with.
 */
class SetupTask(
    @JvmField val state: DialogState?,
    @JvmField val action: SuspendingAction?,
    @JvmField val config: SessionConfig,
    @JvmField val store: WallpaperStore?,
) : BasePreferenceItem(config, LauncherMode.HOME)
