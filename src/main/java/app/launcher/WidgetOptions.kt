package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * What a screen opened from the popup is built with (PopupWidgetController.loadWidgets hands them to
 * AppShortcutItem in this order; WidgetCreator passes them along). R8 left the fields' names as they
 * are read: `enabled` is the session config, `visible` the wallpaper store, `locked` the suspending
 * action, `readOnly` the icon dependencies, `persistable` the scope, `restored` the sort order and
 * `pinnable` the action constants.
 */
class WidgetOptions(
    val enabled: SessionConfig,
    val visible: WallpaperStore,
    val locked: SuspendingAction,
    val readOnly: ItemDependencies,
    val persistable: CoroutineScope,
    val restored: SortKey,
    val pinnable: ActionConstants,
)
