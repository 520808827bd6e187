package app.launcher

/**
 * What a popup screen's item rows are built with (WidgetOptions' `readOnly`, AppShortcutItem's
 * `iconDependencies`): the context their drawables load from, and the home-screen handle and item
 * name provider each link row is given (no read shows their types).
 */
class ItemDependencies(
    @JvmField val resources: android.content.Context,
    @JvmField val homeScreenHandle: Any?,
    @JvmField val itemNameProvider: Any?,
)
