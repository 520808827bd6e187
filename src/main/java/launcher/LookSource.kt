package launcher

/**
 * A look (theme colors) source that finishes setting itself up off the main thread.
 */
interface LookSource : app.launcher.LookModuleDeps {
    suspend fun initialize()
}
