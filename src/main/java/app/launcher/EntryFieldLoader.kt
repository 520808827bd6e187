package app.launcher

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/** Builds a cache entry's derived header field on first use: kind 0 its cache control, kind 1 its content type. */
class EntryFieldLoader(private val entry: CacheEntry2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> CacheControl.parse(entry.headers)
        else -> entry.headers["Content-Type"]?.toMediaTypeOrNull()
    }
}
