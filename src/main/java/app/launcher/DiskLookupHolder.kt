package app.launcher

/** Holds a value looked up on disk once, off the main thread ([diskLookup]; awaitSource waits for it). */
class DiskLookupHolder(@JvmField val diskLookup: AsyncSource)
