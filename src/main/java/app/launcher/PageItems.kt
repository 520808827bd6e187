package app.launcher

/** A page's built list (IconsOverviewPage.loadItems): the rows and the entries shown, as every screen builds it. */
typealias Source = ItemsResult

typealias SectionResult = ItemsResult

/** The registry's settings store, as the edit-icons page reads it (its blacklist); an extension, so screens that hold
 *  their own `settings` keep it. */
val IconsOverviewPage.settings: SettingsStore
    get() = ServiceLocator.koin().get()
