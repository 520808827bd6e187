package app.launcher

import launcher.PackageInfoBase
import launcher.WidgetStateStore

/**
 * The app FontPreviewAnimator's sample row shows (its label and icon beside the preview texts): the first of the
 * app store's sorted apps.
 */
object FontRepository {
    /** The first sorted app of the store, or null when the store holds none yet (or is not the app store). */
    fun loadPackage(store: AppMapHolder?): PackageInfoBase? =
        ((store as? WidgetStateStore)?.sortedApps)?.firstOrNull { it is PackageInfoBase } as PackageInfoBase?
}

/** FontPreviewAnimator's name for [FontRepository]. */
val fontRepository: FontRepository
    get() = FontRepository

/** Loads the app store's items again (WidgetStateStore.loadItemsAsync), then gives its first sorted app. */
suspend fun AppMapHolder.loadItemsAsync(): PackageInfoBase? {
    val store = this as? WidgetStateStore ?: return null
    // The Java member (its Continuation last) is a suspend function to Kotlin, and a member wins over this extension.
    store.loadItemsAsync()
    return FontRepository.loadPackage(store)
}
