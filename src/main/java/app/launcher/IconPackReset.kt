package app.launcher

/** The icon pack's reset: no pack is applied afterwards (the stored selection is cleared, the pack caches dropped). */
object IconPackReset {
    @JvmStatic
    fun resetIconPack(scope: IconPackInit) {
        ServiceLocator.koin().get<IconPackManager>().setIconPack(null)
    }
}
