package app.launcher

import android.util.LruCache

/**
 * The icon packs loaded so far, by package name (IconPackManager.getCachedIconPack reads it, loading a pack on its first read); the
 * manager and IconPackManager2 drop them all with evictAll when the chosen pack or memory changes.
 */
class IconPackCache<T : Any>(@JvmField val owner: IconPackManager) : LruCache<String, T>(MAX_PACKS) {
    /** A pack not loaded yet is read from its package: its appfilter's components and drawables (null when it can't be). */
    @Suppress("UNCHECKED_CAST")
    override fun create(key: String): T? = ResolveCoroutine(owner).load(key) as T?

    companion object {
        /** Packs kept at once (the chosen one and the one a preview or the assistant reads). */
        const val MAX_PACKS = 2
    }
}
