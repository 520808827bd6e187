package app.launcher

/**
 * The screen the first-start dialog applies once the terms are accepted (FirstStartDialog.acceptTerms), and "Edit
 * favorites" applies (the home sheet's DismissRunnable kind 1, a favourite's DetailsClickHandler 8, and "Add to favorites"
 * 7, 9 once the app is added; no dialog state): the favourites' editor (the favourites, the home widgets), holding the
 * dialog's state, the setup action and the wallpaper store it was built with.
 */
class SetupTask(
    @JvmField val state: DialogState?,
    @JvmField val action: SuspendingAction?,
    @JvmField val config: SessionConfig,
    @JvmField val store: WallpaperStore?,
) : WidgetSectionBase(ServiceLocator.koin().get<FeedStore>().starred, ServiceLocator.koin().get<FeedStore>().groupedFeed, 1, false, config, store, action, 4)
