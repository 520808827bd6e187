package app.launcher

import android.util.LruCache

/**
 * The icon packs loaded so far, by package name (IconPackManager.getCachedIconPack reads it); the
 * manager and IconPackManager2 drop them all with evictAll when the chosen pack or memory changes.
 */
class IconPackCache<T : Any>(@JvmField val owner: IconPackManager) : LruCache<String, T>(MAX_PACKS) {
    companion object {
        /** Packs kept at once (the chosen one and the one a preview or the assistant reads). */
        const val MAX_PACKS = 2
    }
}
